// Stand-in of the game client: the event sent when the game state (logged in or out) changes.
package net.runelite.api.events;

public class GameStateChanged {
}
