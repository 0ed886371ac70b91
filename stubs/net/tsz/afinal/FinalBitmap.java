// Stand-in for afinal's FinalBitmap, which no registry serves: it hands each picture on to Picasso.
package net.tsz.afinal;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class FinalBitmap {
	private final Context context;

	private FinalBitmap(Context context) {
		this.context = context;
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context);
	}

	// Loads the picture at uri into imageView, keeping the image it shows until then.
	public void display(ImageView imageView, String uri) {
		Picasso.with(context).load(uri).noPlaceholder().into(imageView);
	}
}
