/*
 * An immutable pair of one chat line and its row color, both fixed at construction.
 */
package everything.appium;

/** One line of a chat script with the background color of its row. */
class ChatMessage {
    /**
     * A packed ARGB color int, such as 0xff00ff00.
     */
    private final int backgroundColor;
    private final String text;

    ChatMessage(int backgroundColor, String text) {
        this.backgroundColor = backgroundColor;
        this.text = text;
    }

    int getBackgroundColor() {
        return backgroundColor;
    }

    String getText() {
        return text;
    }
}
