package com.obdero.cmbusiness.service;

import android.app.Activity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.obdero.cmbusiness.BuildConfig;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;

import java.util.List;

/**
 * Owns the store's BillingProcessor. Each purchase, and each subscription found on restore, is
 * sent to the receipt service through UserViewModel.sendPurchaseReceipt, which decides premium.
 */
public class BillingController implements BillingProcessor.IBillingHandler {

    private Activity mActivity;
    private BillingProcessor mBillingProcessor;

    public BillingController(Activity activity) {
        mActivity = activity;
        mBillingProcessor = new BillingProcessor(activity, BuildConfig.GOOGLE_PLAY_LICENCE_KEY, this);
    }

    public BillingProcessor getBillingProcessor() {
        return mBillingProcessor;
    }

    /**
     * Reloads the owned subscriptions from the store and sends each one's receipt. False when
     * there is none.
     */
    public boolean recoverSubscriptions() {
        mBillingProcessor.loadOwnedPurchasesFromGoogle();
        List<String> subscriptions = mBillingProcessor.listOwnedSubscriptions();
        for (String productId : subscriptions)
            onProductPurchased(productId, mBillingProcessor.getSubscriptionTransactionDetails(productId));
        return !subscriptions.isEmpty();
    }

    public void destroy() {
        mBillingProcessor.release();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        UserViewModel.sendPurchaseReceipt(mActivity, mActivity.getPackageName(), productId, details.purchaseToken);
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }
}
