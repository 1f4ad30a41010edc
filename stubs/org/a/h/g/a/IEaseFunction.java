// Stand-in for AndEngine's IEaseFunction.
package org.a.h.g.a;

/**
 * Maps elapsed time to a progress fraction.
 */
public interface IEaseFunction {
    /** Returns the progress, 0..1, after elapsed of duration seconds. */
    float a(float elapsed, float duration);
}
