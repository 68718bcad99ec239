/*
 * Binds a list of Categorieslist items into colored cards. Each card can copy, share, send to a
 * messaging app, translate or favourite its status, and a tap on the card opens it in ViewStatus.
 * The current tab and category are read from the static StatusList.tabPos and StatusList.catPos at
 * bind time and again at tap time, and tabPos and catbg are forwarded to ViewStatus. Those static
 * fields therefore need to hold the current screen's values whenever rows are bound or tapped. An
 * interstitial is loaded once at construction unless the no-ads purchase is recorded, and a tap
 * counter shared across rows shows it on the seventh open.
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
import com.galrevik.beststatus.Activity.StatusList;
import com.galrevik.beststatus.Activity.Translator;
import com.galrevik.beststatus.Activity.ViewStatus;
import com.galrevik.beststatus.Model.Categorieslist;
import com.galrevik.beststatus.R;
import com.galrevik.beststatus.db.Database;

import java.util.List;

/**
 * Rows use the statuslist_adapter layout. The list reference is kept, not copied, so later reads
 * see the list as it is at that moment.
 */
public class StatusListAdatper extends RecyclerView.Adapter<StatusListAdatper.MyviewHolder> {
    Context context;
    List<Categorieslist> list;
    /**
     * Holds the last database.check result for any row, overwritten by every bind and every
     * favourite tap.
     */
    public int status;
    Database database;
    private InterstitialAd mInterstitialAd;
    /**
     * The color palette is rebuilt as a new array on every bind. Only its length and order affect
     * which color a row gets.
     */
    String strArr[];

    public StatusListAdatper(Context context, List<Categorieslist> list) {
        this.context = context;
        this.list = list;


        // A single interstitial is reused for the adapter's lifetime. After it has been shown, it
        // is reloaded only from onAdClosed.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");


        // If MainActivity.bp throws during the purchase check, the exception is swallowed and no
        // ad is loaded. The tap flow then falls back to opening the status directly.
        try {

            if(!MainActivity.bp.isPurchased("noads.beststatus")){

                mInterstitialAd.loadAd(new AdRequest.Builder().build());


            }

        }catch (Exception e){}


    }

    /**
     * Looks up btnTranslate in addition to the four shared buttons. The layout has to contain it,
     * since its listener is set on every bind.
     */
    static class MyviewHolder extends RecyclerView.ViewHolder {

        TextView status;

        Button copy, share, favourite, whatsapp ,translator;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.status);

            copy = itemView.findViewById(R.id.btnCopy);
            share = itemView.findViewById(R.id.btnShare);

            favourite = itemView.findViewById(R.id.btnFavourite);
            whatsapp = itemView.findViewById(R.id.btnWhatsapp);

            translator = itemView.findViewById(R.id.btnTranslate);

        }
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing parent
        // keeps the layout's width and height parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statuslist_adapter, parent, false);
        return new MyviewHolder(view);
    }

    /**
     * This tap counter is shared by all rows rather than kept per item, and it is reset to 0 on
     * the seventh open.
     */
    int ad;
    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder holder, final int position) {


        // The palette has 39 colors cycled by position: position 40 gets index 40 % 39 = 1, the
        // same color as row 1.
        strArr = new String[]{
                "#009688","#dc3545", "#6f42c1", "#fd7e14", "#17a2b8", "#e83e8c", "#448AFF", "#FF5722","#20c997","#6c757d","#E91E63", "#28a745", "#ffc107", "#76448A", "#884EA0","#884EA0","#9B59B6", "#AF7AC5", "#C39BD3", "#239B56", "#28B463","#2ECC71", "#58D68D", "#82E0AA", "#ABEBC6", "#B9770E", "#D68910","#F39C12","#F5B041", "#2874A6", "#2E86C1", "#3498DB", "#5DADE2","#85C1E9","#B03A2E", "#CB4335", "#E74C3C", "#EC7063", "#F1948A"

        };


        holder.status.setText(list.get(position).getStatus());


        int colorvalue = Color.parseColor(strArr[position % strArr.length]);

        // mutate() gives this row its own drawable state, so the color filter does not tint other
        // rows that share the background resource. SRC_ATOP colors only the opaque part of the
        // background.
        holder.itemView.getBackground().mutate().setColorFilter(colorvalue, PorterDuff.Mode.SRC_ATOP);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                ad++;
                // On the seventh tap the ad takes the place of the direct open, and ViewStatus
                // opens from onAdClosed instead. If no ad is loaded, the status opens at once and
                // the counter starts again.
                if(ad == 7){

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        ad = 0;
                    } else {
                        // Ad wasn't loaded so let the activity do whatever it should have done when the ad
                        // is dismissed.
                        ad = 0;

                        Intent intent = new Intent(context, ViewStatus.class);
                        intent.putExtra("status", list.get(position).getStatus());
                        // Besides the status text, ViewStatus receives StatusList's tab and
                        // background values, read when the tap happens rather than when the row
                        // was bound.
                        intent.putExtra("tabPos",StatusList.tabPos);
                        intent.putExtra("catbg",StatusList.catbg);


                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The context may not be an Activity, and starting an activity from a
                        // non-Activity context requires the new-task flag.
                        context.startActivity(intent);


                    }

                    // Set the ad listener so that we can load another interstitial ad and take
                    // some action when the ad is dismissed.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            // Proceed with the original action (the intent to the next activity)
                            Intent intent = new Intent(context, ViewStatus.class);
                            // position is the value captured when this row was bound, so the
                            // status opened here is the one the row showed at bind time.
                            intent.putExtra("status", list.get(position).getStatus());
                            intent.putExtra("tabPos",StatusList.tabPos);
                            intent.putExtra("catbg",StatusList.catbg);


                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);


                            // Reload the ad
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    });


                }else {

                    // Taps one to six, and eight onward after a reset, open the full view directly
                    // with the same extras.
                    Intent intent = new Intent(context, ViewStatus.class);
                    intent.putExtra("status", list.get(position).getStatus());
                    intent.putExtra("tabPos",StatusList.tabPos);
                    intent.putExtra("catbg",StatusList.catbg);


                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }



            }
        });

        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // setText replaces the clipboard contents with this row's status as plain text.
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
                sendIntent.putExtra(Intent.EXTRA_TEXT, list.get(position).getStatus() + "\n\nFor more status download Best Status App at - https://play.google.com/store/apps/details?id=com.example.statusapp");
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(sendIntent);
            }
        });

        holder.translator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the text currently shown in this holder's TextView, not a fresh read from
                // the list, together with the adapter's context.
                new Translator().translate(context,holder.status.getText().toString());

            }
        });

        holder.whatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // setPackage restricts the send to one app. If that app is missing, startActivity
                // throws ActivityNotFoundException, and the catch shows a long toast.
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, list.get(position).getStatus() + "\n\nFor more status download Best Status App at- https://play.google.com/store/apps/details?id=com.example.statusapp");
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
                }
            }
        });


        database = new Database(context);
        // The favourite key combines the current StatusList tab and category with the row
        // position, so the same position in another category is a separate entry.
        status = database.check(StatusList.tabPos, StatusList.catPos, position);
        // A result of 1 shows the outline icon (not a favourite) and 0 shows the filled icon. Any
        // other value keeps the recycled view's previous icon.
        if (status == 1) {
            holder.favourite.setBackgroundResource(R.drawable.fav);
        } else if (status == 0) {
            holder.favourite.setBackgroundResource(R.drawable.fav_filled);
        }

        holder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rechecks using the static keys as they are at tap time. A result of 1 stores the
                // status text as a favourite, and 0 removes the entry for that tab, category and
                // position.
                status = database.check(StatusList.tabPos, StatusList.catPos, position);
                if (status == 1) {
                    holder.favourite.setBackgroundResource(R.drawable.fav_filled);
                    database.addFavourite(1, StatusList.tabPos, StatusList.catPos, position, list.get(position).getStatus());
                    Toast.makeText(context, "Added to Favorite", Toast.LENGTH_SHORT).show();
                } else if (status == 0) {
                    holder.favourite.setBackgroundResource(R.drawable.fav);
                    database.remove(StatusList.tabPos, StatusList.catPos, position);
                    Toast.makeText(context, "Removed from Favorite", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size. Edits show only after the adapter is
        // notified.
        return list.size();
    }
}
