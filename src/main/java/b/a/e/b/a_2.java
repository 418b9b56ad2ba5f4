/*
 * Central pool registry: seven growable o pools each build one kind of b.a.d.a object, and six
 * fixed p stacks hold pre-built value objects, all created when an instance is built. The getters
 * a() to g() return the o pools. h() and i() take the next entry from the b_3 and g stacks, and
 * a(int) and b(int) pop that many entries from the same stacks, so each take must later be matched
 * by a release.
 */
package b.a.e.b;

import b.a.b.ab;

import java.util.HashMap;

public class a_2 implements b.a.e.b_2 {


	// ======================================
	// Variables
	// ======================================

	private final HashMap h = new HashMap();
	private final HashMap i = new HashMap();
	private final HashMap j_2 = new HashMap();

	/**
	 * Field initializers run in declaration order, so k is set before the pools below are built;
	 * their constructors already create objects that receive a.k, and declaring k after them would
	 * hand those objects null.
	 */
	final b.a.e.b_2 k = this;

	private final o l = new b_2(this, b.a.c.j.f);
	private final o m = new g(this, b.a.c.j.f);
	private final o n = new h(this, b.a.c.j.f);

	private final o o = new i(this, b.a.c.j.f);
	private final o p = new j(this, b.a.c.j.f);

	private final o q = new k(this, b.a.c.j.f);
	private final o r = new l(this, b.a.c.j.f);

	private final p b_3;
	private final p c;

	private final p d;
	private final p f;
	private final p g;
	private final p e;

	private final b.a.b.m u;
	private final b.a.b.b_2 s;
	private final ab t;

	// ======================================
	// Constructors
	// ======================================
	public a_2(final int capacity, final int depth)
	{
		this.b_3 = new m(this, capacity, depth);
		this.c = new n(this, capacity, depth);
		this.d = new c(this, capacity, depth);
		this.f = new d(this, capacity, depth);
		this.g = new e(this, capacity, depth);
		this.e = new f(this, capacity, depth);
		this.u = new b.a.b.m();
		this.s = new b.a.b.b_2(this);
		this.t = new ab(this);

	}

	// ======================================
	// Accessor methods
	// ======================================


	@Override
	public final b.a.e.a_2 a()
	{
		return this.l;
	}


	@Override
	public final void a(final int count)
	{
		this.b_3.a(count);
	}


	@Override
	public final b.a.e.a_2 b()
	{
		return this.m;
	}


	@Override
	public final void b(final int count)
	{
		this.g.a(count);
	}


	@Override
	public final b.a.e.a_2 c()
	{
		return this.n;
	}

	@Override
	public b.a.e.a_2 d() {
		return o;
	}

	@Override
	public b.a.e.a_2 e() {
		return p;
	}

	@Override
	public b.a.e.a_2 f() {
		return q;
	}

	@Override
	public b.a.e.a_2 g() {
		return r;
	}


	@Override
	public final b.a.c.n h()
	{
		return (b.a.c.n) this.b_3.c();
	}


	@Override
	public final b.a.c.i i()
	{
		return (b.a.c.i) this.g.c();
	}


	@Override
	public final b.a.b.b_2 j() {
		return this.s;
	}

	@Override
	public final ab k() {
		return this.t;
	}

	@Override
	public final b.a.b.m l() {
		return this.u;
	}

}
