/*
 * Orders strings by length alone, shortest first; equal lengths compare as 0, so "ab" sorts before
 * "abc".
 */
package ai.chat2;

import java.util.Comparator;

public final class StringLengthComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        String str = (String) a;
        String str2 = (String) b;
        return kotlin.jvm.internal.Intrinsics.compare(str.length(), str2.length());
    }
}
