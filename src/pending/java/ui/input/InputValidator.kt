/*
 * Applies one of two behaviors picked by kind. Kind 0 filters a proposed field value before
 * forwarding it, and any other kind clears a handle and conditionally decrements a tagged counter.
 */
package ui.input

import java.io.Serializable
import kotlin.jvm.internal.F_2

class InputValidator(
  private val kind: Int,
  private val originalText: Serializable,
  private val callback: Any?,
  private val state: Any?
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (kind) {
      0 -> {
        val text = it as String
        val fieldType = state as FieldType
        val current = originalText as String
        // With current "abc", "abcd" passes, while "ab c" and any 51-character value fail. Text
        // fields check length only.
        val accepted = if (fieldType == FieldType.Text) {
          text.length <= 50
        } else {
          text.trim() != current && text.length <= 50 && !text.contains(" ")
        }
        if (accepted) {
          (callback as (Any?) -> Any?).invoke(text)
        }
      }
      else -> {
        val handle = callback as n0.e_2
        handle.a = null
        handle.b = null
        val counter = (state as n0.f_2).d
        val expected = (originalText as F_2).a
        // Decrements the counter only while its tag bits match the expected value.
        var current: Int
        // Retries until compareAndSet succeeds; when the tag differs, it writes back the unchanged
        // value.
        do {
          current = counter.get()
        } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == expected) current - 1 else current))
      }
    }
  }
}
