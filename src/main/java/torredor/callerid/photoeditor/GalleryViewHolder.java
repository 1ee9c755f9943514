/*
 * Caches a row's ImageView so recycled rows skip findViewById.
 */
package torredor.callerid.photoeditor;

import android.widget.ImageView;

public class GalleryViewHolder {
		public ImageView imageView;		
	}
