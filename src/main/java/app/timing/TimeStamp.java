package app.timing;

public final class TimeStamp {

    public long value;
    public final int kind;

    public TimeStamp(int kind) {
        this.kind = kind;
    }

    // records the current time only the first time it is called
    public void mark() {
        if (this.value == 0) {
            this.value = System.currentTimeMillis();
        }
    }

    public String toString() {
        // Only kind 0 gets its own text with the value; any other kind falls back to
        // Object.toString.
        switch (this.kind) {
            case 0:
                return "value: " + this.value;
            default:
                return super.toString();
        }
    }
}
