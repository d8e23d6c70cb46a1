/*
 * Holds the fixed text of every chat script the chat screen can show.
 */
package everything.appium;

/** The chat scripts ChatActivity shows, one line per tap; lines are separated by '#'. */
class ChatScripts {
    /**
     * The script that opens follows the star count and wraps past the end. ChatTest expects a
     * count of 5 with three scripts to pick SCRIPTS[2] (5 % 3 = 2).
     */
    static final String[] SCRIPTS = {
            "Hi!#Want a new caller tune?#Pick a carrier on the main screen.#Tap Play to hear a tune.",
            "Welcome back!#Each tap on a tune earns a star.#Five stars and we ask for a rating.",
            "Hello again!#Tap Read to learn how your carrier sets a tune.#Have fun!",
    };
}
