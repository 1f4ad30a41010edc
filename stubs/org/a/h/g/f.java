// Stand-in for the modifier item type the project names as a type argument (obfuscated as org.a.h.g.f).
package org.a.h.g;

public interface f {
}
