/*
 * Message kinds, each carrying a fixed number for NumberedEnum.
 */
package app.messaging2;

import app.proto.NumberedEnum;

public enum MessageType implements NumberedEnum {

    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
