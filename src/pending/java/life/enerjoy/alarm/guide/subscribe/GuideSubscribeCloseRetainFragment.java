/*
 * Shows a paywall screen, logged as the close-button page of the subscription guide, and reacts to
 * purchase outcomes. onCreateView builds a Compose tree that picks a free-trial or standard
 * paywall from a remote-config group and overlays a close dialog. onViewCreated observes the
 * PurchaseViewModel's purchaseResult for as long as the view lives. A successful purchase logs
 * analytics, reports the close, runs the subscribe view model's onClose and navigates to the main
 * screen; a failed purchase logs an error event. The three view models are created lazily, on
 * first use.
 */
package life.enerjoy.alarm.guide.subscribe;

import a7.g1_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import f0.k1_2;

import gg.SubscribeViewModel;

import java.util.HashMap;

import ui.Analytics;

public final class GuideSubscribeCloseRetainFragment extends Fragment {
    public static final int $stable;
    /**
     * Resolved through the Owner* helpers, whose owner comes from ActivityOwnerGetter, so it is
     * scoped to whatever owner that chain yields.
     */
    public final ViewModelLazy subscribeViewModel$delegate;
    /**
     * Backed by the activity's ViewModelStore, so every fragment of the same activity that asks
     * for this type gets the same instance.
     */
    public final ViewModelLazy closeViewModel$delegate;
    /**
     * Resolved through the *Fallback helpers, which mirror the chain behind subscribeViewModel.
     */
    public final ViewModelLazy guideViewModel$delegate;

    static {
	$stable = 0;
    }

    /**
     * Static accessor used by the nested callback classes; the first call creates the view model
     * through its ViewModelLazy.
     */
    public static final lf.GuideSubscribeViewModel getSubscribeViewModel(GuideSubscribeCloseRetainFragment fragment) {
	return (lf.GuideSubscribeViewModel) fragment.subscribeViewModel$delegate.getValue();
    }

    /**
     * Navigation happens first. closeRetainFinished is set to TRUE only when the A/B config group
     * is anything other than "OFF"; for example, group "OFF" navigates but leaves the flag
     * untouched.
     */
    public static final void navigateToMain(GuideSubscribeCloseRetainFragment fragment) {
	a5.e.f0(fragment).k(daily.planner.routine.habits.R.id.action_GuideSubscribeCloseRetainFragment_to_MainFragment, null);
	if (!kd.j_2.a(jg.AbTestManager.getConfig().getGroup(), "OFF"))
	    ((SubscribeViewModel) fragment.closeViewModel$delegate.getValue()).closeRetainFinished.j(Boolean.TRUE);
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
	kd.j_2.f(view, "view");
	// The view's lifecycle owner is used instead of the fragment itself, so the observer is
	// removed when the view is destroyed and is not added twice if the view is recreated.
	LiveData purchaseResult = ((bi.PurchaseViewModel) guideViewModel$delegate.getValue()).purchaseResult;
	LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
	// Handles each purchase result: it first syncs the close dialog's visibility, then branches on
	// the purchase status.
	final class CloseResultCallback extends kd.k_2 implements jd.l_2 {
	    CloseResultCallback() {
		super(1);
	    }
	    @Override
	    public final Object l(Object arg1) {
		uh.PurchaseResult result = (uh.PurchaseResult) arg1;
		// A null value means the status says nothing about the dialog, so dialogState is left as
		// it was.
		Boolean dialogVisible = result.status.dialogVisible();
		if (dialogVisible != null) {
		    boolean visible = dialogVisible;
		    uh.ProductInfo productInfo = me.ProductMapper.toProductInfo(result.product);
		    getSubscribeViewModel(GuideSubscribeCloseRetainFragment.this).dialogState.setValue(new ff.CloseDialogState(productInfo.type, visible));
		}
		uh.PurchaseStatus status = result.status;
		// Idle, Pending and Cancelled are ignored past the dialog update. Purchased and Failed
		// each have their own branch, and any other status falls through with no effect.
		if (!kd.j_2.a(status, uh.PurchaseStatus.Idle.INSTANCE) && !kd.j_2.a(status, uh.PurchaseStatus.Pending.INSTANCE) && !kd.j_2.a(status, uh.PurchaseStatus.Cancelled.INSTANCE)) {
		    if (kd.j_2.a(status, uh.PurchaseStatus.Purchased.INSTANCE)) {
			uh.ProductInfo productInfo = me.ProductMapper.toProductInfo(result.product);
			df.ProductIds productIds = getSubscribeViewModel(GuideSubscribeCloseRetainFragment.this).productIds;
			// The product ID is checked against the monthly, yearly, three-month and discount IDs
			// in that order. A product matching none of them still gets the generic success event
			// below.
			if (kd.j_2.a(productInfo.productId, productIds.monthlyId())) {
			    ui.SuccessLogger.logSuccess(ui.SuccessLogger.INSTANCE, "iap_guide_month_success");
			} else {
			    if (kd.j_2.a(productInfo.productId, productIds.yearlyId())) {
				ui.SuccessLogger.logSuccess(ui.SuccessLogger.INSTANCE, "iap_guide_year_success");
			    } else {
				if (kd.j_2.a(productInfo.productId, productIds.threeMonthsId())) {
				    ui.SuccessLogger.logSuccess(ui.SuccessLogger.INSTANCE, "iap_guide_3months_success");
				} else {
				    if (kd.j_2.a(productInfo.productId, productIds.discountId()))
					ui.SuccessLogger.logSuccess(ui.SuccessLogger.INSTANCE, "iap_guide_discount_success");
				}
			    }
			}
			// The general analytics event is sent whatever the product. The EventBus event is
			// posted only when consent is ACCEPTED, after init() is called to prepare the handler.
			bi.EventLogger.log(13, "iap_guide_subscribe_success", null, Analytics.INSTANCE);
			HashMap evt = yc.y_2.b0(new xc.g_2[] { new xc.g_2<>("ProductID", productInfo.productId), new xc.g_2<>("Timing", "Close_Button_Page") });
			if (qi.ConsentManager.state == qi.ConsentManager.ConsentState.ACCEPTED) {
			    pi.EventBus.init();
			    pi.EventBus.handler.post(new v2.EventTask(18, "IAP_Guide_Subscribe_Success", evt));
			}
			// The order matters here: the close is reported and onClose runs before navigation
			// leaves this screen. A null onClose is simply skipped.
			getSubscribeViewModel(GuideSubscribeCloseRetainFragment.this).reportClose(ef.CloseSource.Close);
			Runnable onClose = getSubscribeViewModel(GuideSubscribeCloseRetainFragment.this).onClose;
			if (onClose != null)
			    onClose.run();
			navigateToMain(GuideSubscribeCloseRetainFragment.this);
		    } else {
			if (status instanceof uh.PurchaseStatus.Failed) {
			    uh.ProductInfo productInfo = me.ProductMapper.toProductInfo(result.product);
			    df.ProductIds productIds = getSubscribeViewModel(GuideSubscribeCloseRetainFragment.this).productIds;
			    // Only the monthly, three-month and yearly products are checked for a
			    // DISCOUNT_EXPIRED error; a failure on the discount product never reports
			    // CancelDiscount.
			    if ((kd.j_2.a(productInfo.productId, productIds.monthlyId())) || (kd.j_2.a(productInfo.productId, productIds.threeMonthsId())) || (kd.j_2.a(productInfo.productId, productIds.yearlyId()))) {
				uh.PurchaseStatus currentStatus = result.status;
				uh.PurchaseStatus.Failed failed = currentStatus instanceof uh.PurchaseStatus.Failed ? (uh.PurchaseStatus.Failed) currentStatus : null;
				if (kd.j_2.a(failed != null ? failed.error : null, uh.PurchaseError.ErrorType.DISCOUNT_EXPIRED))
				    getSubscribeViewModel(GuideSubscribeCloseRetainFragment.this).reportClose(ef.CloseSource.CancelDiscount);
			    }
			    String string;
			    HashMap evt2;
			    uh.PurchaseError error = ((uh.PurchaseStatus.Failed) status).error;
			    // Uses "unknown" when either the error or its message is null, so the event always
			    // carries an Error value.
			    if (error == null || (string = error.message) == null) {
				string = "unknown";
			    }
			    evt2 = yc.y_2.b0(new xc.g_2[] { new xc.g_2<>("ProductID", productInfo.productId), new xc.g_2<>("Plans", "Guide"), new xc.g_2<>("Timing", "Close_Button_Page"), new xc.g_2<>("Error", string) });
			    if (qi.ConsentManager.state == qi.ConsentManager.ConsentState.ACCEPTED) {
				pi.EventBus.init();
				pi.EventBus.handler.post(new v2.EventTask(18, "IAP_Subscribe_Failed", evt2));
			    }
			}
		    }
		}
		return xc.n_2.a;
	    }
	}
	CloseResultCallback callback = new CloseResultCallback();
	purchaseResult.observe(lifecycleOwner, new me.ResultObserver(2, callback));
    }

    @Override  // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	kd.j_2.f(inflater, "inflater");
	// Logged on each onCreateView, so a recreated view logs the page view again.
	Analytics.track(Analytics.INSTANCE, new p3.AnalyticsEvent(13, "guide_iap_close_button_page_viewed", null));
	ComposeView composeView;
	composeView = new ComposeView(requireContext(), null, 6);
	final class ComposeContentFunction extends kd.k_2 implements jd.p_2 {
	    ComposeContentFunction() {
		super(2);
	    }
	    @Override
	    public final Object m0(Object arg1, Object arg2) {
		f0.h_2 $composer = (f0.h_2) arg1;
		int $changed = ((Number) arg2).intValue();
		// Nothing to recompose when the inputs are unchanged
		if (($changed & 11) == 2 && $composer.u()) {
		    $composer.z();
		} else {
		    // Two state holders, initialised with null, are created only when their slot is still
		    // empty. Later compositions reuse them, so their values survive recomposition.
		    $composer.e(-492369756);
		    Object obj_11 = $composer.f();
		    Object empty = f0.h_2.a_2.a;
		    if (obj_11 == empty) {
			obj_11 = i9.a_2.X(null);
			$composer.C(obj_11);
		    }
		    $composer.G();
		    k1_2 dismissed$delegate = (k1_2) obj_11;
		    $composer.e(-492369756);
		    Object obj_21 = $composer.f();
		    if (obj_21 == empty) {
			obj_21 = i9.a_2.X(null);
			$composer.C(obj_21);
		    }
		    $composer.G();
		    k1_2 purchased$delegate = (k1_2) obj_21;
		    Boolean value = (Boolean) dismissed$delegate.getValue();
		    $composer.e(511388516);
		    boolean invalid$iv;
		    invalid$iv = $composer.I(dismissed$delegate) | $composer.I(purchased$delegate);
		    Object it$iv = $composer.f();
		    // The cached block is rebuilt when either holder check reports a change or the slot is
		    // empty; otherwise the block stored earlier is passed on.
		    if (invalid$iv || it$iv == empty) {
			GuideSubscribeCloseRetainFragment$onCreateView$1$1$1 pair = new GuideSubscribeCloseRetainFragment$onCreateView$1$1$1(dismissed$delegate, purchased$delegate, null);
			$composer.C(pair);
			it$iv = pair;
		    }
		    $composer.G();
		    f0.u0_2.e(value, (jd.p_2) it$iv, $composer);
		    // Maps the remote-config value to a group: "50OFF_TimeLimit" gives 1,
		    // "7Days_FreeTrial" gives 2, and anything else, including the default "OFF", gives 3.
		    // Only group 2 shows the free-trial paywall; groups 1 and 3 both take the standard
		    // branch.
		    String discountGroup = ke.RemoteConfig.getString("issue-8q1yzotl5", "close_button_page", "OFF");
		    int group;
		    if (kd.j_2.a(discountGroup, "50OFF_TimeLimit")) {
			group = 1;
		    } else {
			if (kd.j_2.a(discountGroup, "7Days_FreeTrial")) {
			    group = 2;
			} else {
			    group = 3;
			}
		    }
		    if (group == 2) {
			$composer.e(-79404750);
			GuideSubscribeCloseRetainFragment this$02 = GuideSubscribeCloseRetainFragment.this;
			$composer.e(-492369756);
			Object obj_2 = $composer.f();
			if (obj_2 == empty) {
			    // The offer is read once, when the slot is empty, and then cached. Later changes
			    // to offerState do not reach this composition.
			    obj_2 = ((ef.OfferState) getSubscribeViewModel(this$02).offerState.getValue()).freeTrialOffer;
			    $composer.C(obj_2);
			}
			$composer.G();
			ef.GuideOffer freeTrialGuide = (ef.GuideOffer) obj_2;
			jf.FreeTrialPaywallKt.FreeTrialPaywall(new CloseAction(this$02), freeTrialGuide, new PurchaseClickAction(freeTrialGuide, this$02, dismissed$delegate, purchased$delegate), new PurchaseListener(this$02, composeView), new RestoreListener(this$02, composeView), $composer, 48, 0);
		    } else {
			$composer.e(-79402589);
			GuideSubscribeCloseRetainFragment this$03 = GuideSubscribeCloseRetainFragment.this;
			$composer.e(-492369756);
			Object obj_22 = $composer.f();
			if (obj_22 == empty) {
			    obj_22 = ((ef.OfferState) getSubscribeViewModel(this$03).offerState.getValue()).standardOffer;
			    $composer.C(obj_22);
			}
			$composer.G();
			ef.GuideOffer standardGuide = (ef.GuideOffer) obj_22;
			jf.StandardPaywallKt.StandardPaywall(new CloseButtonAction(this$03), standardGuide, new SecondaryPurchaseAction(standardGuide, this$03, dismissed$delegate, purchased$delegate), new SecondaryPurchaseListener(this$03, composeView), new SecondaryRestoreListener(this$03, composeView), $composer, 48, 0);
		    }
		    $composer.G();
		    // dialogState is read through the composer, so a new value posted by the purchase
		    // callback recomposes this part.
		    ff.CloseDialogState dialog = (ff.CloseDialogState) i9.a_2.C(getSubscribeViewModel(GuideSubscribeCloseRetainFragment.this).dialogState, $composer).getValue();
		    // The dialog shows when the state asks for it or when dismissed holds TRUE. A null in
		    // dismissed counts as false; for example, state visible=false with dismissed null
		    // hides it.
		    boolean visible = dialog.visible || kd.j_2.a((Boolean) dismissed$delegate.getValue(), Boolean.TRUE);
		    int type = dialog.type;
		    // The dialog is dismissable only while dismissed holds TRUE.
		    boolean dialogDismissable = kd.j_2.a((Boolean) dismissed$delegate.getValue(), Boolean.TRUE);
		    $composer.e(1157296644);
		    boolean invalid$iv3 = $composer.I(dismissed$delegate);
		    Object it$iv2 = $composer.f();
		    if (invalid$iv3 || it$iv2 == empty) {
			GuideSubscribeCloseRetainFragment$onCreateView$1$2$1 pair2 = new GuideSubscribeCloseRetainFragment$onCreateView$1$2$1(dismissed$delegate);
			$composer.C(pair2);
			it$iv2 = pair2;
		    }
		    $composer.G();
		    hf.CloseDialogKt.CloseDialog(null, visible, dialogDismissable, type, (jd.a_2) it$iv2, $composer, 0, 1);
		}
		return xc.n_2.a;
	    }
	}
	composeView.setContent(a7.t0_2.o0(1566453333, new ComposeContentFunction(), true));
	return composeView;
    }

    /**
     * Builds three ViewModelLazy delegates, but no view model exists until its getValue() is first
     * called, so building them does not need an attached activity.
     */
    public GuideSubscribeCloseRetainFragment() {
	ActivityOwnerGetter ownerGetter = new ActivityOwnerGetter(this);
	// The owner is wrapped once and shared by the store, extras and factory helpers, so all three
	// act on the same owner.
	xc.e owner = a5.e.C0(new OwnerGetter(ownerGetter));
	this.subscribeViewModel$delegate = g1_2.n(this, kd.y_2.a(lf.GuideSubscribeViewModel.class), new OwnerViewModelStore(owner), new OwnerCreationExtras(owner), new OwnerViewModelFactory(this, owner));
	// All three helpers go straight to requireActivity(), so this view model must not be touched
	// before the fragment is attached.
	this.closeViewModel$delegate = g1_2.n(this, kd.y_2.a(SubscribeViewModel.class), new ActivityViewModelStore(this), new ActivityCreationExtras(this), new ActivityViewModelFactory(this));
	ActivityGetter ownerGetter2 = new ActivityGetter(this);
	// A separate owner wrapper for guideViewModel, built the same way as the one for
	// subscribeViewModel.
	xc.e owner2 = a5.e.C0(new OwnerGetterFallback(ownerGetter2));
	this.guideViewModel$delegate = g1_2.n(this, kd.y_2.a(bi.PurchaseViewModel.class), new OwnerViewModelStoreFallback(owner2), new OwnerCreationExtrasFallback(owner2), new FallbackViewModelFactory(this, owner2));
    }
}
