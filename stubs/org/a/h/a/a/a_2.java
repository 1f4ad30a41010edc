// Stand-in for AndEngine's HorizontalAlign (obfuscated as org.a.h.a.a.a_2).
package org.a.h.a.a;

public enum a_2 {
    LEFT, CENTER
}
