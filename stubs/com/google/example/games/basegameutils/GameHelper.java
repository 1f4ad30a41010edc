// Stand-in for the Play Games sign-in helper (BaseGameUtils' GameHelper): resume() does nothing.
package com.google.example.games.basegameutils;

/**
 * Keeps the Play Games sign-in alive across pauses.
 */
public class GameHelper {
    public void resume() {
    }
}
