// Stand-in for the outside physics engine (obfuscated package b.a): only the members the app calls.
package b.a.b;

public class m {
}
