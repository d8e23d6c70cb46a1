/*
 * Holds the display text, icon resource and clip index for one row of the carrier list. Every
 * field is set once in the constructor and is only read back through getters.
 */
package everything.appium;

/**
 * One carrier row of the main list. The index is the clip key that PlayerDummy compares ("1" to
 * "10"). MainActivity passes the carrier name twice; the row keeps one copy.
 */
class CarrierItem {
    private final String name;
    private final String carrier;
    /**
     * An Android drawable resource id for the row's icon, not a loaded image.
     */
    private final int drawableResId;
    private final String index;
    private final String description;

    CarrierItem(String name, String carrier, int drawableResId, String index, String carrierName,
            String description) {
        this.name = name;
        this.carrier = carrier;
        this.drawableResId = drawableResId;
        this.index = index;
        this.description = description;
    }

    String getName() {
        return name;
    }

    String getDescription() {
        return description;
    }

    int getDrawableResId() {
        return drawableResId;
    }

    String getCarrier() {
        return carrier;
    }

    String getIndex() {
        return index;
    }
}
