/*
 * Shows the entries of the shared `SongRepository.sections` list as rows, one per section, each
 * with a photo, name, designation and info text plus a row of contact buttons. The count, items,
 * ids and rows are all read from that static list by position, so the list and the adapter's
 * notifications have to stay in step. Each button's listener captures the row's `Section` and
 * starts an `Intent` through the adapter's `Context`: a dialer, a WhatsApp send link, an email
 * chooser, a Twitter profile or an Instagram profile.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Section;
import app.selrovex.db.AppUtils;
import app.selrovex.db.ImageOptions;
import app.selrovex.db.SongRepository;

import common.text.TextBuilder;

import sam.songbook.malayalam.R;
import com.balysv.materialripple.MaterialRippleLayout;

public class TeamAdapter extends BaseAdapter {

    /**
     * Used both to get the inflater in the constructor and to start every contact `Intent` from
     * the click listeners.
     */
    public Context context;
    public LayoutInflater inflater;

    public TeamAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stable ids rely on `getItemId` returning each section's own `id`, so they only hold if those
     * ids are unique within the list.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getCount() {
        return SongRepository.sections.size();
    }

    @Override
    public Object getItem(int position) {
        return SongRepository.sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return SongRepository.sections.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.list_item_team, parent, false);

        ImageView image = (ImageView) convertView.findViewById(R.id.memberImage);
        TextView name = (TextView) convertView.findViewById(R.id.memberName);
        TextView designation = (TextView) convertView.findViewById(R.id.memberDesignation);
        TextView information = (TextView) convertView.findViewById(R.id.memberInfo);

        MaterialRippleLayout mail = (MaterialRippleLayout) convertView.findViewById(R.id.memberMail);
        MaterialRippleLayout skype = (MaterialRippleLayout) convertView.findViewById(R.id.memberSkype);
        MaterialRippleLayout twitter = (MaterialRippleLayout) convertView.findViewById(R.id.memberTwitter);
        MaterialRippleLayout wa = (MaterialRippleLayout) convertView.findViewById(R.id.memberWa);
        MaterialRippleLayout www = (MaterialRippleLayout) convertView.findViewById(R.id.memberWeb);

        // Captured as final so that every click listener below reads the section for this row, not
        // whatever position the list shows later.
        final Section section = SongRepository.sections.get(position);

        ImageOptions.displayImage(image, section.image, null);
        name.setText(section.name);
        designation.setText(section.designation);
        information.setText(section.info);

        // The sizes step down from the configured base size, e.g. a base of 14 gives 18 for the
        // name, 16 for the designation and 14 for the info text.
        name.setTextSize(AppUtils.getFontSize() + 4);
        designation.setTextSize(AppUtils.getFontSize() + 2);
        information.setTextSize(AppUtils.getFontSize());

        // Only the Twitter and `www` buttons are hidden, and only when their handle is null; the
        // other three buttons are always shown.
        if (section.twitter == null) {
            twitter.setVisibility(View.GONE);
        }
        if (section.instagram == null) {
            www.setVisibility(View.GONE);
        }

        skype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `ACTION_DIAL` opens the dialer with `tel:` plus the phone number filled in; the
                // user still has to place the call.
                Uri uri = Uri.parse(TextBuilder.start("tel:").append(section.phone).toString());
                Intent call = new Intent(Intent.ACTION_DIAL, uri);
                context.startActivity(call);
            }
        });

        wa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The section's `whatsapp` value is appended as the `phone` query parameter of the
                // public send link, which is then opened as an ordinary view `Intent`.
                String url = TextBuilder.start("https://api.whatsapp.com/send?phone=").append(section.whatsapp).toString();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browserIntent);
            }
        });

        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The `message/rfc822` type limits the chooser to email apps; the recipient comes
                // from `section.email`, and the subject is the app name plus " - Team".
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{section.email});
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " - Team");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.setType("message/rfc822");
                context.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent twitterIntent;
                // `getPackageInfo` throws `NameNotFoundException` when the package is absent, so
                // reaching the next line means the app is installed. In that case the app link is
                // built from the numeric `twitterId`; the catch builds a web URL from the
                // `twitter` handle instead.
                try {
                    // Open the profile in the Twitter app if it is installed, else in the browser
                    context.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    twitterIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://user?user_id=" + section.twitterId));
                    twitterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(TextBuilder.start("https://twitter.com/").append(section.twitter).toString()));
                }
                context.startActivity(twitterIntent);
            }
        });

        www.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent linkedInIntent;
                // `setPackage` restricts the link to the Instagram app. If that app is missing,
                // `startActivity` throws `ActivityNotFoundException`, and the catch opens the same
                // profile as a web page without the `_u/` segment.
                Uri linkedInUrl = Uri.parse(TextBuilder.start("http://instagram.com/_u/").append(section.instagram).toString());
                linkedInIntent = new Intent(Intent.ACTION_VIEW, linkedInUrl);
                linkedInIntent.setPackage("com.instagram.android");
                try {
                    context.startActivity(linkedInIntent);
                } catch (Exception e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TextBuilder.start("http://instagram.com/").append(section.instagram).toString())));
                }
            }
        });

        return convertView;
    }
}
