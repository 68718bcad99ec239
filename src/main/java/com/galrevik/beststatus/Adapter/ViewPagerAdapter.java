/*
 * Supplies the four pages of a tabbed pager and their titles in a fixed order: Status, Quotes,
 * SMS, Jokes. getItem and getPageTitle map the same positions, and getCount limits the positions
 * the pager requests to 0 through 3.
 */
package com.galrevik.beststatus.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galrevik.beststatus.Fragment.Jokes;
import com.galrevik.beststatus.Fragment.Quotes;
import com.galrevik.beststatus.Fragment.SMS;
import com.galrevik.beststatus.Fragment.Status;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each call. Positions outside 0 to 3 leave it null, and
        // getCount keeps the pager from asking for them.
        Fragment fragment = null;
        if (position == 0) {
            fragment = new Status();
        } else if (position == 1) {
            fragment = new Quotes();
        } else if (position == 2) {
            fragment = new SMS();
        }
        else if (position == 3) {
            fragment = new Jokes();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // This count has to match the branches in getItem and getPageTitle. Raising it without
        // adding a branch makes getItem return null for that page.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (position == 0) {
            return "Status";
        } else if (position == 1) {
            return "Quotes";
        } else if (position == 2) {
            return "SMS";
        }  else if (position == 3) {
            return "Jokes";
        }


        return null;
    }
}
