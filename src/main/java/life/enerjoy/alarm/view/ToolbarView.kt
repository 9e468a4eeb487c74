/*
 * Builds a toolbar in code as a RelativeLayout. A zero-height spacer sits at the top, and the
 * icon, title and title icon all sit below it, with a thin divider aligned to the title's bottom
 * edge. Each public property's setter pushes its value into the matching child view. XML
 * attributes are applied only after the children exist. Once attached, the view reads the window
 * insets, or waits for them, and applyStatusBarInset grows the spacer and the bar's own height by
 * the top inset. appliedStatusInset lets later calls recover the declared height instead of adding
 * the inset again.
 */
package life.enerjoy.alarm.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.content.res.ResourcesCompat
import insets.ViewCompatHelper
import life.enerjoy.alarm.R

class ToolbarView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    val iconView: AppCompatImageView
    val titleView: AppCompatTextView
    /**
     * Its height stays 0 until applyStatusBarInset sets it, so children placed BELOW it start at
     * the top when there are no insets.
     */
    private val statusBarSpacer: View
    private val titleIconView: AppCompatImageView
    private val dividerView: View
    // Inset already added to the bar height, so the declared height can be recovered.
    private var appliedStatusInset: Int = 0
    /**
     * Has no setter and is read only inside applyStatusBarInset, so changing it takes effect on
     * the next inset pass.
     */
    var fitStatusBar: Boolean = true
    var lineVisible: Boolean = true
        set(value) {
            field = value
            dividerView.visibility = if (value) VISIBLE else GONE
        }
    var lineColor: Int = context.getColor(R.color.toolbar_view_line_color)
        set(value) {
            field = value
            dividerView.setBackgroundColor(value)
        }
    var icon: Int = R.drawable.vector_back_arrow_circle
        set(value) {
            field = value
            iconView.setImageResource(value)
        }

    // -1 leaves the icon untinted
    var iconColor: Int = -1
        set(value) {
            field = value
            if (value != -1) {
                iconView.imageTintList = ColorStateList.valueOf(value)
            }
        }
    /**
     * The setter edits the existing layout params in place, but the icon's centering topMargin is
     * recomputed only in applyStatusBarInset.
     */
    var iconSize: Int = resources.getDimensionPixelSize(R.dimen.toolbar_view_icon_size)
        set(value) {
            field = value
            iconView.layoutParams.width = value
            iconView.layoutParams.height = value
        }
    var iconPadding: Int = resources.getDimensionPixelSize(R.dimen.toolbar_view_icon_padding)
        set(value) {
            field = value
            iconView.setPadding(value, value, value, value)
        }
    var titleIcon: Int = 0
        set(value) {
            field = value
            titleIconView.setImageResource(value)
        }
    var titleIconWidth: Int = resources.getDimensionPixelSize(R.dimen.toolbar_view_title_icon_width)
        set(value) {
            field = value
            titleIconView.layoutParams.width = value
        }
    var titleText: String? = "Title"
        set(value) {
            field = value
            titleView.text = value
        }
    var titleTextColor: Int = context.getColor(R.color.toolbar_view_text_color)
        set(value) {
            field = value
            titleView.setTextColor(value)
        }
    var titleTextSize: Float = resources.getDimension(R.dimen.toolbar_view_text_size)
        set(value) {
            field = value
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    /**
     * Property initializers run before this block and assign backing fields without calling
     * setters, so the defaults are ready here while the child views are still unassigned.
     */
    init {
        // The bar height without any status inset, shared by the title, the title icon and the
        // icon centering below.
        val height = resources.getDimensionPixelSize(R.dimen.toolbar_view_height)

        statusBarSpacer = View(context).apply {
            id = R.id.toolbar_view_status_bar_spacer
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            addView(this)
        }

        iconView = AppCompatImageView(context).apply {
            id = R.id.toolbar_view_icon
            layoutParams = RelativeLayout.LayoutParams(iconSize, iconSize).apply {
                addRule(BELOW, statusBarSpacer.id) // below statusBarSpacer
                // Centers the icon in the bar; for example, a 56 px bar and a 40 px icon give a
                // topMargin of 8.
                topMargin = (height - iconSize) / 2
                leftMargin = resources.getDimensionPixelSize(R.dimen.toolbar_view_icon_margin_start)
            }

            setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            setImageResource(icon)
            addView(this)
        }
        titleView = AppCompatTextView(context).apply {
            id = R.id.toolbar_view_title
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                addRule(BELOW, statusBarSpacer.id) // below statusBarSpacer
            }
            gravity = Gravity.CENTER
            typeface = ResourcesCompat.getFont(this.context, R.font.font_family_medium)
            text = titleText
            setTextColor(titleTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            addView(this)
        }

        titleIconView = AppCompatImageView(context).apply {
            id = R.id.toolbar_view_title_icon
            layoutParams = RelativeLayout.LayoutParams(titleIconWidth, height).apply {
                addRule(BELOW, statusBarSpacer.id) // below statusBarSpacer
                addRule(CENTER_IN_PARENT)
            }
            setImageResource(titleIcon)
            addView(this)
        }
        // add divider
        dividerView = View(context).apply {
            id = R.id.toolbar_view_divider
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (0.8f * Resources.getSystem().displayMetrics.density).toInt()
            ).apply {
                addRule(ALIGN_BOTTOM, titleView.id) // align to titleView's bottom
            }
            visibility = if (!lineVisible) GONE else VISIBLE
            setBackgroundColor(lineColor)
            addView(this)
        }

        // Attributes are applied last because every setter they trigger writes to a child view
        // created above; the finally block recycles the TypedArray even when applying throws.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView)
            try {
                applyAttributes(a)
            } finally {
                a.recycle()
            }
        }
    }

    /**
     * Every attribute falls back to the same resource as its property initializer, with two
     * exceptions. A missing titleText yields null, replacing the "Title" default. iconColor falls
     * back to text_primary_color, so an icon inflated from XML is always tinted.
     */
    fun applyAttributes(a: TypedArray) {
        fitStatusBar = a.getBoolean(R.styleable.ToolbarView_fitStatusBar, true)
        lineVisible = a.getBoolean(R.styleable.ToolbarView_lineVisible, true)
        lineColor = a.getColor(R.styleable.ToolbarView_lineColor, context.getColor(R.color.toolbar_view_line_color))

        icon = a.getResourceId(R.styleable.ToolbarView_icon, R.drawable.vector_back_arrow_circle)
        iconColor = a.getColor(R.styleable.ToolbarView_iconColor, context.getColor(R.color.text_primary_color))
        iconSize = a.getDimensionPixelSize(R.styleable.ToolbarView_iconSize, resources.getDimensionPixelSize(R.dimen.toolbar_view_icon_size))
        iconPadding = a.getDimensionPixelSize(R.styleable.ToolbarView_iconPadding, resources.getDimensionPixelSize(R.dimen.toolbar_view_icon_padding))

        titleIcon = a.getResourceId(R.styleable.ToolbarView_titleIcon, 0)
        titleIconWidth = a.getDimensionPixelSize(R.styleable.ToolbarView_titleIconWidth, resources.getDimensionPixelSize(R.dimen.toolbar_view_title_icon_width))

        titleText = a.getString(R.styleable.ToolbarView_titleText)
        titleTextColor = a.getColor(R.styleable.ToolbarView_titleTextColor, context.getColor(R.color.toolbar_view_text_color))
        titleTextSize = a.getDimension(R.styleable.ToolbarView_titleTextSize, resources.getDimension(R.dimen.toolbar_view_text_size))
    }

    /**
     * 处理statusBar的高度
     */
    fun applyStatusBarInset(controller: WindowInsetsCompat) {
        // top inset of the bar types selected by mask 519
        val statusInset = controller.getInsets(519).top
        if (fitStatusBar) {
            statusBarSpacer.updateLayoutParams { height = statusInset }
        }
        // The declared bar height is the current height minus the inset already added. For
        // example, a 56 px bar with a 24 px inset becomes 80 with 24 recorded, and a second pass
        // computes 80 - 24 = 56 rather than 80. MATCH_PARENT or WRAP_CONTENT heights are negative,
        // so the children are left unchanged.
        val height = layoutParams.height - appliedStatusInset
        if (height > 0) {
            titleView.updateLayoutParams { this.height = height }
            iconView.updateLayoutParams<RelativeLayout.LayoutParams> {
                // keep the icon vertically centered
                topMargin = (height - iconView.layoutParams.height) / 2
            }
            titleIconView.updateLayoutParams<RelativeLayout.LayoutParams> { this.height = height }
            // Without fitStatusBar the spacer stays at 0 and the bar keeps its declared height,
            // while the children are still resized to it.
            if (fitStatusBar) {
                updateLayoutParams { this.height = height + statusInset }
                appliedStatusInset = statusInset
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val insets = ViewCompat.getRootWindowInsets(this)
        // Root insets are null until the window has dispatched them.
        if (insets == null) {
            // no insets yet; apply them once they are available
            ViewCompatHelper.applyInsetsResult(this) { applyStatusBarInset(it) }
            return
        }
        applyStatusBarInset(insets)
    }

    fun setNavigationIconClickListener(listener: OnClickListener) {
        iconView.setOnClickListener(listener)
    }
}
