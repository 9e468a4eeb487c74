package life.enerjoy.alarm

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the phone shows: every window's view tree, with each Compose root's semantics tree, as text. */
object Screen {
    /** The root views of all windows (activity, dialogs, popups), oldest first. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).toList()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Creates the content providers of the manifest, as the phone does when the process starts (Robolectric doesn't). */
    fun installProviders(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    fun dump(): String = buildString {
        for (root in windows()) {
            append("window ").append(root.javaClass.simpleName).append('\n')
            view(root, 1, this)
        }
    }

    private fun idName(v: View): String =
        if (v.id == View.NO_ID) "" else runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault(" #" + v.id)

    private fun view(v: View, depth: Int, out: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        out.append("  ".repeat(depth)).append(v.javaClass.simpleName).append(idName(v))
        if (v is TextView && v.text.isNotEmpty()) out.append(" \"").append(v.text).append('"')
        if (v.isClickable) out.append(" [clickable]")
        out.append('\n')
        if (v is RootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode, depth + 1, out)
        if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i), depth + 1, out)
    }

    private fun node(n: SemanticsNode, depth: Int, out: StringBuilder) {
        val texts = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        val click = n.config.contains(SemanticsActions.OnClick)
        if (texts.isNotEmpty() || click) {
            out.append("  ".repeat(depth)).append("compose")
            texts.forEach { out.append(" \"").append(it).append('"') }
            if (click) out.append(" [clickable]")
            out.append('\n')
        }
        n.children.forEach { node(it, if (texts.isNotEmpty() || click) depth + 1 else depth, out) }
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the newest visible thing that shows [label]: a view, or a Compose node (or its clickable parent). */
    fun click(label: String): Boolean {
        for (root in windows().reversed()) {
            for (v in views(root)) {
                if (v.isShown && v is TextView && v.text.toString() == label) {
                    var c: View? = v
                    while (c != null && !c.isClickable) c = c.parent as? View
                    if ((c ?: v).performClick()) { idle(); return true }
                }
                if (v is RootForTest) {
                    val all = nodes(v.semanticsOwner.unmergedRootSemanticsNode)
                    val hit = all.firstOrNull { n ->
                        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == label }
                    } ?: continue
                    var c: SemanticsNode? = hit
                    while (c != null && !c.config.contains(SemanticsActions.OnClick)) c = c.parent
                    c?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: continue
                    idle()
                    return true
                }
            }
        }
        return false
    }
}
