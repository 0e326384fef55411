/*
 * Builds the preview screen from resources looked up by name. It sets the theme_preview_main
 * layout, fills in the icon and title, and adds to the SimpleScrollViewGroup one theme_preview
 * item for each ThemeLoader entry that names an existing drawable. The downloadLauncher view then
 * gets PreviewActivity$1, which reads the context field set here.
 */
package com.alpha.launcher.themeapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.launcher.ThemeLoader;
import com.alpha.launcher.themeapp.flurry.BaseActivity;

public class PreviewActivity extends BaseActivity
{

	Context context;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The click handler reads this field, so it has to be set before the listener is attached
		// at the end.
		context = this;

		int theme_main_layout = context.getResources().getIdentifier("theme_preview_main", "layout",
				context.getPackageName());
		setContentView(theme_main_layout);

		// Parses theme_info right away; on a read error the list still comes back, ending with
		// theme_icon.
		ThemeLoader themeLoader = new ThemeLoader(context);

		int scroller_id = context.getResources().getIdentifier("scroller", "id", context.getPackageName());
		SimpleScrollViewGroup scroller = findViewById(scroller_id);
		scroller.setAlignment("bottom");

		int theme_app_icon_id = context.getResources().getIdentifier("theme_app_icon", "id", context.getPackageName());
		ImageView theme_app_icon = findViewById(theme_app_icon_id);
		int theme_app_icon_resource = context.getResources().getIdentifier("theme_icon", "drawable",
				context.getPackageName());
		theme_app_icon.setImageResource(theme_app_icon_resource);

		int theme_preview_title_id = context.getResources().getIdentifier("theme_preview_title", "id",
				context.getPackageName());
		TextView theme_preview_title = findViewById(theme_preview_title_id);
		int theme_preview_title_resource = context.getResources().getIdentifier("app_name", "string",
				context.getPackageName());
		theme_preview_title.setText(theme_preview_title_resource);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		int theme_preview = context.getResources().getIdentifier("theme_preview", "layout", context.getPackageName());
		int theme_preview_img = context.getResources().getIdentifier("theme_preview_img", "id",
				context.getPackageName());

		// Example: for entries a, b and c where only a and c are drawables, two items are added in
		// list order and b is skipped silently.
		for (String theme_preview_item : themeLoader.themePreviews)
		{
			// look up preview image id
			int image_id = getResources().getIdentifier(theme_preview_item, "drawable", context.getPackageName());
			if (image_id != 0)
			{
				// Inflated without a parent, so the item's root layout attributes are ignored and
				// scroller supplies default params on addView.
				View inflaterView = inflater.inflate(theme_preview, null);
				ImageView img = inflaterView.findViewById(theme_preview_img);
				img.setImageDrawable(this.getResources().getDrawable(image_id));
				// Each item comes from its own inflation, so every preview has its own ImageView.
				scroller.addView(inflaterView);
			}
		}

		int downloadLauncher_id = context.getResources().getIdentifier("downloadLauncher", "id",
				context.getPackageName());
		View btn = findViewById(downloadLauncher_id);
		btn.setOnClickListener(new PreviewActivity$1(this));

	}

}
