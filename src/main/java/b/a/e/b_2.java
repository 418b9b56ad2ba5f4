/*
 * Contract of the pool registry that b.a.e.b.a_2 implements: getters for object pools, entries
 * taken from stacks, and shared helper objects.
 */
package b.a.e;

import b.a.b.ab;
import b.a.b.m;
import b.a.c.i;
import b.a.c.n;

public interface b_2
{


	public a_2 a();


	public void a(final int count);


	public a_2 b();


	public void b(final int count);


	public a_2 c();


	public a_2 d();


	public a_2 e();


	public a_2 f();


	public a_2 g();


	public n h();


	public i i();


	public b.a.b.b_2 j();


	public ab k();


	public m l();


}
