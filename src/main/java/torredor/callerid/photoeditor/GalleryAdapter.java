/*
 * Adapter that shows a fixed array of drawable resource ids as image rows, reusing recycled row
 * views through a GalleryViewHolder kept in each view's tag.
 */
package torredor.callerid.photoeditor;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class GalleryAdapter extends BaseAdapter{
		private Activity activity;
		private Integer[] images;
		private int galleryBackground;
		public GalleryAdapter(Activity a,Integer[] images) {
			activity = a;
			// Reads the themed gallery item background, with 0 when the theme defines none, and
			// recycles the TypedArray right after.
			TypedArray attr = activity.obtainStyledAttributes(R.styleable.Gallery1);
			galleryBackground = attr.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
			attr.recycle();
			this.images = images;
		}

		@Override
		public int getCount() {
			return images.length;
		}

		/**
		 * Returns the position itself, not the resource id.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GalleryViewHolder holder;
			LayoutInflater inflater = activity.getLayoutInflater();
			// Only new rows are inflated and looked up; recycled rows reuse the holder from their
			// tag.
			if (convertView == null){
				holder = new GalleryViewHolder();
				convertView = inflater.inflate(R.layout.gallery_row, null);
				holder.imageView = (ImageView)convertView.findViewById(R.id.imageView1);
				
				convertView.setTag(holder);
			}
			else holder = (GalleryViewHolder)convertView.getTag();
			// Set on every call because a recycled view still shows its previous image.
			holder.imageView.setImageResource(images[position]);
			return convertView;
		}		
	}
