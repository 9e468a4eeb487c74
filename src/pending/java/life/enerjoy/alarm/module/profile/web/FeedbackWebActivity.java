/*
 * Hosts the help-center web pages used for feedback. onCreate sets the layout, titles the toolbar
 * from the EXTRA_TITLE extra and puts FeedbackContent into the compose view. FeedbackContent lays
 * out a full-size WebView on the help-center home page with an icon over it. When a page finishes,
 * the client keeps the WebView, injects a script that hides the page's launcher element and fills
 * the request description with app, device, identifier and storage details, then swaps the icon. A
 * tap on the icon goes to the request form or back home, chosen by HomeOrRequestUrlLoader from the
 * icon state.
 */
package life.enerjoy.alarm.module.profile.web;

import a7.e3_2;
import a7.g1_2;
import a7.t0_2;
import a7.z0_2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Pair;
import android.view.Window;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.e2_2;
import androidx.compose.ui.platform.h2_2;
import androidx.compose.ui.platform.i2_2;
import androidx.compose.ui.platform.s0_2;

import app.AppContextHolder;

import d3.f1_2;
import d3.h1_2;
import d3.i1_2;

import daily.planner.routine.habits.R;

import e2.b_2;

import e7.k_2;

import f.h_2;

import f0.d_2;
import f0.i_2;
import f0.k1_2;
import f0.z1_2;

import identifier.IdentifierResolver;
import identifier.ResolvedIdentifier;

import idmodel.IdSource;
import idmodel.IdState;

import java.util.Date;
import java.util.Locale;

import k1.c0_2;

import kotlin.Unit;
import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import life.enerjoy.alarm.databinding.FeedbackActivityWebBinding;
import life.enerjoy.alarm.view.ToolbarView;
import life.enerjoy.common.identifier.ids.IDs;
import life.enerjoy.core.viewbinding.ViewBindingProperty;

import m1.v_2;

import prefs.StringPreference;

import r.l1_2;

import setup.ActivitySetup;

import strings.StringResolver;

import u.j_2;
import u.r1_2;

import utils.PackageUtils;

public final class FeedbackWebActivity extends h_2 {

    /**
     * Holds one KProperty describing binding, which getBinding passes to
     * ViewBindingProperty.getValue.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;

    /**
     * ActivityBindingFactory looks up compose_view and toolbarLayout among the activity's views,
     * so the feedback_activity_web layout must be set before the binding is read.
     */
    public final ViewBindingProperty binding =
            new ViewBindingProperty<>(new life.enerjoy.alarm.module.profile.web.ActivityBindingFactory());

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(FeedbackWebActivity.class, "binding",
                "getBinding()Llife/enerjoy/alarm/databinding/FeedbackActivityWebBinding;", 0);
        properties[0] = Reflection.property1(reference);
        $$delegatedProperties = properties;
        Companion = new Companion();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity_web);
        new ActivitySetup(this).apply();
        Window window = getWindow();
        getBinding();
        // The window helper is chosen by API level: 30 and up uses i1_2, 26 to 29 uses h1_2, 23 to
        // 25 uses d3.g1_2, and older levels use f1_2. For example, API 28 gets h1_2. Each one is
        // then called with X(true).
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 30 ? new i1_2(window) : sdkInt >= 26 ? new h1_2(window) : sdkInt >= 23 ? new d3.g1_2(window) : new f1_2(window))
                .X(true);

        ToolbarView toolbarView = getBinding().toolbarLayout;
        // A missing EXTRA_TITLE extra gives null, which is passed to setTitleText as is.
        toolbarView.setTitleText(getIntent().getStringExtra("EXTRA_TITLE"));
        toolbarView.getIconView().setOnClickListener(new u8.p_2(1, this));
        ComposeView composeView = getBinding().composeView;
        composeView.setViewCompositionStrategy(e2_2.a_2.a);
        final class ScreenContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                f0.h_2 composer = (f0.h_2) o;
                // When the masked flag equals 2 and composer.u() is true, only composer.z() runs
                // and FeedbackContent is not called on this pass.
                if ((((Number) o1).intValue() & 0xb) == 2 && composer.u()) {
                    composer.z();
                } else {
                    // The call passes a null modifier with defaultBits 1, so FeedbackContent uses
                    // its default modifier instead.
                    FeedbackWebActivity.this.FeedbackContent(null, composer, 64, 1);
                }
                return Unit.INSTANCE;
            }

            public ScreenContent() {
                super(2);
            }
        }
        composeView.setContent(t0_2.o0(533824976, new ScreenContent(), true));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void FeedbackContent(r0.h_2 modifier, f0.h_2 composer, int changed, int defaultBits) {
        i_2 current = composer.q(-1464402388);

        // Bit 0 of defaultBits selects r0.h_2.a_2.A over the argument. With defaultBits 1, a null
        // modifier is never used.
        r0.h_2 modifier2 = (defaultBits & 1) != 0 ? r0.h_2.a_2.A : modifier;

        r0.h_2 boxModifier = r1_2.f(modifier2);
        current.e(733328855);
        c0_2 boxMeasurePolicy = j_2.c(r0.a_2.a_3.a, false, current);
        current.e(-1323940314);
        b_2 density = (b_2) current.l(s0_2.e_3);
        e2.j_2 layoutDirection = (e2.j_2) current.l(s0_2.k_4);
        i2_2 viewConfiguration = (i2_2) current.l(s0_2.o_3);
        v_2.a nodeFactory = m1.f_2.a_2.b_4;
        m0.a_2 materializer = k1.r_2.b(boxModifier);
        if (!(current.a_5 instanceof d_2)) {
            a5.e.w0();
            throw null;
        }
        current.t();
        // When current.L is true a new node is made with nodeFactory, otherwise current.B() runs.
        // The measure policy, density and layout direction are then written in that order through
        // a5.e.U0.
        if (current.L) {
            current.s(nodeFactory);
        } else {
            current.B();
        }
        current.x = false;
        a5.e.U0(current, boxMeasurePolicy, m1.f_2.a_2.e_3);
        a5.e.U0(current, density, m1.f_2.a_2.d_4);
        a5.e.U0(current, layoutDirection, m1.f_2.a_2.f);
        b0.e.i(0, materializer, de.a_2.d(current, viewConfiguration, m1.f_2.a_2.g, current), current, 2058660585, -2137368960);

        // WebView state
        current.e(-492369756);
        // The holder is created only when the slot holds f0.h_2.a_2.a, so later passes reuse the
        // same one. onPageFinished stores the finished WebView in it, and HomeOrRequestUrlLoader
        // reads it and checks for null.
        Object webViewValue = current.c0();
        f0.h_2.a_2.a empty = f0.h_2.a_2.a;
        if (webViewValue == empty) {
            webViewValue = i9.a_2.X(null);
            current.K0(webViewValue);
        }
        current.S(false);
        k1_2 webViewState = (k1_2) webViewValue;

        // Icon state
        current.e(-492369756);
        // Starts at the question drawable, which is the icon shown on the home page.
        // onPageFinished switches it as the loaded URL changes.
        Object iconValue = current.c0();
        if (iconValue == empty) {
            iconValue = i9.a_2.X(Integer.valueOf(R.drawable.feedback_web_question));
            current.K0(iconValue);
        }
        current.S(false);
        k1_2 iconState = (k1_2) iconValue;

        // WebView content
        EmptyMap headers = EmptyMap.INSTANCE;
        current.e(1238013775);
        current.e(511388516);
        // The content state is rebuilt only on the first pass or when the URL or headers differ
        // from the last pass. Both are constants here, so the first state built is reused
        // afterwards.
        boolean contentChanged = current.I("https://support.example/hc/en-us") | current.I(headers);
        Object contentStateValue = current.c0();
        if (contentChanged || contentStateValue == empty) {
            contentStateValue = new k_2(new e7.d_2.b_2("https://support.example/hc/en-us", headers));
            current.K0(contentStateValue);
        }
        current.S(false);
        k_2 webViewContentState = (k_2) contentStateValue;
        current.S(false);

        // WebView client
        current.e(-492369756);
        Object clientValue = current.c0();
        // The client is created once and captures webViewState and iconState, so its callbacks
        // update the same holders that the icon and its click handler read.
        if (clientValue == empty) {
            clientValue = new e7.b_2() {
                @Override
                public final void onPageFinished(WebView view, String url) {
                    // A null view skips the injection, but a non-null url still updates the icon
                    // below.
                    if (view != null) {
                        webViewState.setValue(view);
                        PackageUtils packageUtils = PackageUtils.INSTANCE;
                        String versionName = PackageUtils.getVersionName();
                        // A missing version name becomes an empty string, so the version line is
                        // still added.
                        if (versionName == null) {
                            versionName = "";
                        }
                        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                        long blockSize = statFs.getBlockSizeLong();
                        long blockCount = statFs.getBlockCountLong();
                        long availableBlocks = statFs.getAvailableBlocksLong();
                        // Sizes are in bytes for the data directory's file system. With blockSize
                        // 4096, blockCount 1,000,000 and availableBlocks 250,000, totalBytes is
                        // 4,096,000,000 and usedBytes is 4,096,000,000 minus 1,024,000,000, which
                        // is 3,072,000,000.
                        long totalBytes = blockCount * blockSize;
                        long usedBytes = totalBytes - (availableBlocks * blockSize);
                        StringBuilder content = new StringBuilder();
                        // These are eleven backslash-n character pairs, not newline characters.
                        // Inside the single-quoted JavaScript literal they become eleven line
                        // breaks ahead of the rest of the text.
                        content.append("\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n");
                        content.append(StringResolver.getString(R.string.FeedbackWebContent));
                        int installVersionRes = R.string.FeedbackWebInfoAppInstallVersion;
                        StringPreference installVersionPreference = PackageUtils.installVersionDelegate;
                        KProperty<Object> property = PackageUtils.$$delegatedProperties[0];
                        Intrinsics.checkNotNullParameter(property, "property");
                        // Reads the stored install version straight from the preferences using the
                        // delegate's key and default. A null result also falls back to that
                        // default.
                        String installVersion = packageUtils.getPreferences().getString(installVersionPreference.key, installVersionPreference.defaultValue);
                        if (installVersion == null) {
                            installVersion = installVersionPreference.defaultValue;
                        }
                        content.append(StringResolver.formatString(installVersionRes, installVersion));
                        content.append(StringResolver.formatString(R.string.FeedbackWebInfoAppVersion, versionName));
                        content.append(StringResolver.formatString(R.string.FeedbackWebInfoDevice, Build.MANUFACTURER + ' ' + Build.MODEL));
                        content.append(StringResolver.formatString(R.string.FeedbackWebInfoAndroidVersion, Integer.valueOf(Build.VERSION.SDK_INT)));
                        String country = Locale.getDefault().getCountry();
                        Intrinsics.checkNotNullExpressionValue(country, "getDefault().country");
                        content.append(StringResolver.formatString(R.string.FeedbackWebInfoCountry, country));
                        // A cached firstInstallTime of 0 counts as not yet loaded, so
                        // loadFirstInstallTime supplies the value. Date.toString formats it in the
                        // default time zone.
                        String installDate = new Date(PackageUtils.firstInstallTime == 0 ? PackageUtils.loadFirstInstallTime() : PackageUtils.firstInstallTime).toString();
                        Intrinsics.checkNotNullExpressionValue(installDate, "Date(PackageUtils.firstInstallTime).toString()");
                        content.append(StringResolver.formatString(R.string.FeedbackWebInfoInstallDate, installDate));

                        // init runs before the CUID pair is resolved. The resolved status and id
                        // are then checked under the label cuid, and the id is added as the
                        // user-info line.
                        IdentifierResolver.init();
                        Pair<Pair<String, IdSource>, IdState> cuid = IDs.instance.getCUID();
                        Intrinsics.checkNotNullExpressionValue(cuid, "instance.cuid");
                        ResolvedIdentifier uid = IdentifierResolver.resolve(cuid);
                        IdentifierResolver.check(uid.status, uid.id, "cuid");
                        content.append(StringResolver.formatString(R.string.FeedbackWebInfo_user_info_id, uid.id));

                        // Total space of the data directory's file system
                        String totalSpace = Formatter.formatFileSize(AppContextHolder.getContext(), totalBytes);
                        Intrinsics.checkNotNullExpressionValue(totalSpace, "formatFileSize(\n        \u2026ize\n                    )");
                        content.append(StringResolver.formatString(R.string.FeedbackWebInfo_system_total_disk_space, totalSpace));

                        // Used space of the data directory's file system
                        String usedSpace = Formatter.formatFileSize(AppContextHolder.getContext(), usedBytes);
                        Intrinsics.checkNotNullExpressionValue(usedSpace, "formatFileSize(\n        \u2026ize\n                    )");
                        content.append(StringResolver.formatString(R.string.FeedbackWebInfo_system_used_disk_space, usedSpace));
                        // The full text that the script writes into the page's request_description
                        // field.
                        String description = content.toString();
                        Intrinsics.checkNotNullExpressionValue(description, "StringBuilder().apply {\n\u2026   )\n        }.toString()");

                        // Quotes are escaped so the text stays inside the single-quoted JavaScript literal
                        String script = new StringBuilder()
                                .append("\n    let intervalId = 0\n    intervalId = setInterval(() => {\n        let launcherElement = document.getElementById('launcher')\n        if (launcherElement !== null) {\n        ")
                                .append("    launcherElement.style.display = 'none'\n            ")
                                .append("clearInterval(intervalId)\n        }\n        let style = document.createElement('style');\n        style.innerHTML = 'textarea { white-space: pre-wrap; }'; \n        document.head.appendChild(style)\n    } , 500)\n    ")
                                .append(";document.getElementById('request_description').value = '" + description.replace("'", "\\'") + "';")
                                .toString();
                        // The script polls every 500 ms. Each tick adds a style that makes
                        // textareas keep line breaks (pre-wrap). Once an element with id launcher
                        // exists, it is hidden and polling stops. The description assignment runs
                        // once, right after the interval is scheduled and not inside it, so
                        // request_description must already exist when the page finishes.
                        view.evaluateJavascript(script, null);
                    }
                    if (url != null) {
                        // The question icon is shown only on the exact home URL. Any other URL,
                        // including the request form, shows the home icon, and
                        // HomeOrRequestUrlLoader reads this state to choose where a tap goes.
                        iconState.setValue(Integer.valueOf(Intrinsics.areEqual(url, "https://support.example/hc/en-us")
                                ? R.drawable.feedback_web_question
                                : R.drawable.feedback_web_home));
                    }
                    super.onPageFinished(view, url);
                }
            };
            current.K0(clientValue);
        }
        current.S(false);
        e7.b_2 webViewClient = (e7.b_2) clientValue;

        r0.h_2 webViewModifier = r1_2.f(r0.h_2.a_2.A);
        WebViewSettingsInitializer settingsInitializer = WebViewSettingsInitializer.INSTANCE;

        // The WebView fills the box and is given the remembered content state, the settings
        // initializer and the remembered client.
        e7.f_2.a(webViewContentState, webViewModifier, false, null, settingsInitializer, null, webViewClient, null, null, current, 1597488, 428);

        // The painter is built from iconState's current drawable ID, so a change made in
        // onPageFinished swaps the picture.
        z0.c_2 painter = e3_2.z(((Number) iconState.getValue()).intValue(), current);
        r0.b_2 alignment = r0.a_2.a_3.i;
        r0.h_2 alignedModifier = h2_2.U(h2_2.e0(new u.i_2(alignment), 0.0F, 0.0F, 20, 10, 3));
        float iconSize = 60;
        // The icon is 60 by 60, aligned by r0.a_2.a_3.i and placed after the WebView in the same
        // box, so it is drawn over it.
        r0.h_2 iconModifier = r1_2.m(alignedModifier, iconSize, iconSize);

        current.e(511388516);
        // The click lambda is rebuilt only if either holder object changes. Both holders are
        // created once, so the same HomeOrRequestUrlLoader is normally reused.
        boolean iconChanged = current.I(iconState) | current.I(webViewState);
        Object onClickValue = current.c0();
        if (iconChanged || onClickValue == empty) {
            onClickValue = new life.enerjoy.alarm.module.profile.web.HomeOrRequestUrlLoader(iconState, webViewState);
            current.K0(onClickValue);
        }
        current.S(false);
        Function0 onIconClick = (Function0) onClickValue;

        l1_2.a(painter, "feedback icon", g1_2.l(iconModifier, onIconClick), null, null, 0.0f, null, current, 56, 120);

        z0_2.g(current, false, false, true, false);
        current.S(false);

        // When current.V() returns a scope, its d field gets a lambda that calls FeedbackContent
        // again with the same modifier and defaultBits and with changed | 1. When it returns null,
        // nothing is stored.
        z1_2 scope = current.V();
        if (scope != null) {
            r0.h_2 modifier3 = modifier2;
            final class RestartContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o1) {
                    f0.h_2 restartComposer = (f0.h_2) o;
                    ((Number) o1).intValue();
                    FeedbackWebActivity.this.FeedbackContent(modifier3, restartComposer, changed | 1, defaultBits);
                    return Unit.INSTANCE;
                }

                public RestartContent() {
                    super(2);
                }
            }
            scope.d = new RestartContent();
        }
    }

    public final FeedbackActivityWebBinding getBinding() {
        // Reads the delegated binding with this activity and the single KProperty. The cast relies
        // on ActivityBindingFactory producing a FeedbackActivityWebBinding.
        o4.a_2 value = binding.getValue(this, $$delegatedProperties[0]);
        Intrinsics.checkNotNullExpressionValue(value, "<get-binding>(...)");
        return (FeedbackActivityWebBinding) value;
    }

    public static final class Companion {}

}
