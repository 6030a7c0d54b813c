/*
 * Supplies the pager with a balance, a transaction and an RFID fragment at positions 0, 1 and 2,
 * each given the same argument bundle, plus the localized tab title for each position. The page
 * count comes from the constructor, not from the number of cases.
 */
package com.garbevik.factor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garbevik.factor.ui.balance.BalanceFragment;
import com.garbevik.factor.ui.rfid.RfidFragment;
import com.garbevik.factor.ui.transaction.TransactionFragment;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private Bundle mbundle;

    /**
     * Returned by getCount, so the pager asks for positions 0 to tabCount-1.
     */
    int tabCount;

    /**
     * Create a new {@link FragmentPagerAdapter} object.
     *
     * @param fm is the fragment manager that will keep each fragment's state in the adapter
     *           across swipes.
     */
    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, Bundle bundle, int numOfTabs) {
        super(fm);
        mContext = context;
        mbundle = bundle;
        this.tabCount = numOfTabs;

    }


    /**
     * Return the {@link Fragment} that should be displayed for the given page number.
     */
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; FragmentPagerAdapter calls this only when the
        // fragment manager holds no fragment for that position.
        switch (position) {
            case 0:
                BalanceFragment balance = new BalanceFragment();
                // All three fragments get the same Bundle instance as their arguments.
                balance.setArguments(mbundle);
                return balance;
            case 1:
               TransactionFragment transaction = new TransactionFragment();
               transaction.setArguments(mbundle);
               return transaction;
            case 2:
               RfidFragment rfid = new RfidFragment();
                rfid.setArguments(mbundle);
                return rfid;
            default:
                // Positions beyond 2 yield no fragment.
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // These titles use the same strings that the activity sets as the screen title for each
        // tab.
        switch (position) {
            case 0:
                return mContext.getString(R.string.balance);
            case 1:
                return mContext.getString(R.string.transaction);
            case 2:
                return mContext.getString(R.string.rfid);
            default:
                return null;
        }
    }

}
