/*
 * Holds the number, name and photo views of one contact row, so ContactAdapter can reuse them from
 * the row's tag without looking them up again.
 */
package torredor.callerid.photoeditor;

import android.widget.ImageView;
import android.widget.TextView;

public class ContactViewHolder {

	public TextView numberView, nameView;
	public ImageView photoView;

	final ContactAdapter owner;

	public ContactViewHolder(ContactAdapter owner) {
		super();
		this.owner = owner;
	}
	
	
}
