/*
 * Binds a list of LatestStatus items into colored cards in a RecyclerView. Each card has buttons
 * to copy the status, share it, send it to a messaging app or mark it as a favourite, and a tap on
 * the card opens it full screen in ViewStatus. An interstitial ad is loaded once at construction
 * unless the no-ads purchase is recorded. A tap counter shared by all rows decides when that ad is
 * shown in place of the direct open. Favourite state lives in Database, keyed by this adapter's
 * fixed tab and category values plus the row position, and is read again on every bind and every
 * favourite tap.
 */
package com.galrevik.beststatus.Adapter;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galrevik.beststatus.Activity.MainActivity;
import com.galrevik.beststatus.Activity.ViewStatus;
import com.galrevik.beststatus.Model.LatestStatus;
import com.galrevik.beststatus.R;
import com.galrevik.beststatus.db.Database;

import java.util.List;

/**
 * Rows are built from the statuslist_adapter layout. The list reference is kept, not copied, so
 * getItemCount and every click read the list as it is when they run.
 */
public class LatestListAdatper extends RecyclerView.Adapter<LatestListAdatper.MyviewHolder> {
    Context context;
    List<LatestStatus> list;
    /**
     * Holds the last value returned by database.check for any row. Binding and favourite taps both
     * overwrite it, so it only reflects the most recent check.
     */
    public int status;
    /**
     * Favourites from this list are always stored under tab 1 and category 0, further keyed by row
     * position.
     */
    int catpos = 0, tabpos = 1;
    Database database;
    /**
     * A single interstitial is reused for the life of the adapter. After it has been shown, it is
     * reloaded only from onAdClosed.
     */
    private InterstitialAd mInterstitialAd;

    public LatestListAdatper(Context context, List<LatestStatus> list) {
        this.context = context;
        this.list = list;


        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");




        // The purchase check goes through MainActivity.bp. If it throws, the exception is
        // swallowed and no ad is loaded, so the tap flow below falls back to opening the status
        // directly.
        try {

            if(!MainActivity.bp.isPurchased("noads.beststatus")){

                mInterstitialAd.loadAd(new AdRequest.Builder().build());


            }

        }catch (Exception e){}


    }

    /**
     * Holds the status text and the four action buttons, looked up once per inflated row so that
     * binding reuses them instead of searching the view tree again.
     */
    static class MyviewHolder extends RecyclerView.ViewHolder {

        TextView status;

        Button copy, share, favourite, whatsapp;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.status);

            copy = itemView.findViewById(R.id.btnCopy);
            share = itemView.findViewById(R.id.btnShare);

            favourite = itemView.findViewById(R.id.btnFavourite);
            whatsapp = itemView.findViewById(R.id.btnWhatsapp);

        }
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the layout's own width and height parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statuslist_adapter, parent, false);
        return new MyviewHolder(view);
    }


    /**
     * This tap counter is shared by every row of the adapter, not kept per item. It counts opens
     * across the whole list and is reset to 0 on the tenth.
     */
    int ad;
    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder holder, final int position) {
        // Card colors are cycled by position. With 13 entries, position 15 gets index 15 % 13 = 2,
        // so rows 2, 15 and 28 share a color.
        String str[] = {"#009688", "#dc3545", "#6f42c1", "#fd7e14", "#17a2b8", "#e83e8c", "#448AFF", "#FF5722","#20c997", "#6c757d","#E91E63", "#28a745", "#ffc107"};


        holder.status.setText(list.get(position).getStatus());


        int colorvalue = Color.parseColor(str[position % str.length]);
        // mutate() gives this row its own copy of the background drawable state. Without it, the
        // color filter could tint every row that uses the same background resource to the last
        // color set. SRC_ATOP paints the color only where the background is opaque, which keeps
        // its shape.
        holder.itemView.getBackground().mutate().setColorFilter(colorvalue, PorterDuff.Mode.SRC_ATOP);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                ad++;
                // On the tenth tap the ad takes the place of the direct open, and ViewStatus opens
                // from onAdClosed instead. If no ad is loaded, the status opens at once and the
                // counter starts again.
                if(ad == 10){
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        ad = 0;
                    } else {
                        // Ad wasn't loaded so let the activity do whatever it should have done when the ad
                        // is dismissed.
                        ad = 0;

                        Intent intent = new Intent(context, ViewStatus.class);
                        intent.putExtra("status", list.get(position).getStatus());

                        // The context may not be an Activity, and starting an activity from a
                        // non-Activity context requires the new-task flag.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);


                    }

                    // Set the ad listener so that we can load another interstitial ad and take
                    // some action when the ad is dismissed.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            // Proceed with the original action (the intent to the next activity)
                            Intent intent = new Intent(context, ViewStatus.class);
                            intent.putExtra("status", list.get(position).getStatus());

                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);


                            // Reload the ad
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    });



                }else {

                    // Taps one to nine take this path and open the full view directly, passing
                    // only the status text.
                    Intent intent = new Intent(context, ViewStatus.class);
                    intent.putExtra("status", list.get(position).getStatus());


                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }



            }
        });

        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // setText replaces the clipboard contents with this row's status as plain text.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(list.get(position).getStatus());

                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();


            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the status, a blank line, then a fixed promotional line.
                // Because no package is set, any app that accepts plain-text ACTION_SEND can
                // receive it.
                sendIntent.putExtra(Intent.EXTRA_TEXT, list.get(position).getStatus() + "\n\nFor more status download Best Status App at - https://play.google.com/store/apps/details?id=com.example.status");
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(sendIntent);
            }
        });

        holder.whatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // setPackage limits the send to one app. If that app is not installed,
                // startActivity throws ActivityNotFoundException, and the catch shows a toast
                // instead.
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, list.get(position).getStatus() + "\n\nFor more status download Best Status App at- https://play.google.com/store/apps/details?id=com.example.status");
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
                }
            }
        });


        database = new Database(context);
        // Reads this row's favourite state from Database using the fixed tab, the fixed category
        // and the position.
        status = database.check(tabpos, catpos, position);
        // A result of 1 is treated as not a favourite and shows the outline icon, while 0 is
        // treated as a favourite and shows the filled icon. Any other value leaves whatever icon
        // the recycled view last had.
        if (status == 1) {
            holder.favourite.setBackgroundResource(R.drawable.fav);
        } else if (status == 0) {
            holder.favourite.setBackgroundResource(R.drawable.fav_filled);
        }

        holder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is checked again at tap time rather than trusting the icon shown at
                // bind. A result of 1 adds an entry with the status text, and 0 removes it by tab,
                // category and position.
                status = database.check(tabpos, catpos, position);
                if (status == 1) {
                    holder.favourite.setBackgroundResource(R.drawable.fav_filled);
                    database.addFavourite(1, tabpos, catpos, position, list.get(position).getStatus());
                    Toast.makeText(context, "Added to Favorite", Toast.LENGTH_SHORT).show();
                } else if (status == 0) {
                    holder.favourite.setBackgroundResource(R.drawable.fav);
                    database.remove(tabpos, catpos, position);
                    Toast.makeText(context, "Removed from Favorite", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size. Changes to the list appear only after the
        // caller notifies the adapter.
        return list.size();
    }
}
