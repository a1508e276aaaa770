/*
 * Lets other code read a player's dash bar and its cap, and set the bar.
 */
package net.taldara.rush.util;

public interface ScytheDashPlayer {
    int rush_1_21_11$getScytheDashBar();
    int rush_1_21_11$getMaxScytheDashBar();
    void rush_1_21_11$setScytheDashBar(int ticks);
}
