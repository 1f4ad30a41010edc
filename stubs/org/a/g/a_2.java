// Stand-in for AndEngine's IGameInterface (obfuscated as org.a.g.a_2).
package org.a.g;

public interface a_2 {
    /** Told the scene once it has been created. */
    interface b {
        void a(org.a.c.c.e scene);
    }
}
