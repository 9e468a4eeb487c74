/*
 * A quiz answer made of an answer string id and an image resource id. Equality and hashing use
 * both ids.
 */
package app.helpcenter;



public final class ImageItem extends QuizAnswer {

    public final int answer;
    public final int resId;

    public ImageItem(int answer, int resId) {
        this.answer = answer;
        this.resId = resId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof ImageItem) {
            ImageItem that = (ImageItem) o;
            return this.answer == that.answer && this.resId == that.resId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so answer 2 and resId 3 give 31*2+3 = 65.
        return (31 * Integer.hashCode(answer)) + Integer.hashCode(resId);
    }

    @Override
    public String toString() {
        return "Image(answer=" + answer + ", resId=" + resId + ")";
    }
}
