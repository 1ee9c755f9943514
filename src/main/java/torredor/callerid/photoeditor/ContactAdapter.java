/*
 * List adapter that shows one row for each ContactInfo in the list it is given, with the number,
 * the name and a photo from the owning MyCallerContacts. getView inflates the mycontact_row layout
 * only when no recycled view is passed in. It caches the three child views in a ContactViewHolder
 * stored as the row's tag, and reads them back from the tag when a row is reused. A row whose
 * photo cannot be loaded shows the ic_nophotothumb drawable instead.
 */
package torredor.callerid.photoeditor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter {

	final MyCallerContacts owner;
	private LayoutInflater inflater = null;
	/**
	 * Untyped list; getView casts each element to ContactInfo, so it must hold only ContactInfo
	 * objects.
	 */
	ArrayList items;

	public ContactAdapter(MyCallerContacts contacts, Activity activity,
			ArrayList arraylist) {
		super();
		this.owner = contacts;
		inflater = (LayoutInflater) contacts.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		items = arraylist;
	}

	@Override
	public int getCount() {
		return items.size();
	}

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
		ContactViewHolder holder;
		// A recycled row already carries its holder in its tag, so findViewById runs only for
		// newly inflated rows.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mycontact_row, null);

			holder = new ContactViewHolder(this);
			holder.numberView = (TextView) convertView.findViewById(R.id.number);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.photoView = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else
			holder = (ContactViewHolder) convertView.getTag();

		ContactInfo model = (ContactInfo) items.get(position);
		// The "" + concatenation turns a null number or name into the text "null" rather than
		// throwing.
		holder.numberView.setText("" + model.phoneNumber);
		holder.nameView.setText("" + model.contactName);
		// A non-null bitmap from loadPhoto for the contact's name is shown; a null result selects
		// the placeholder drawable.
		if (owner.loadPhoto(model.contactName) != null) {
			holder.photoView.setImageBitmap(owner.loadPhoto(model.contactName));
		} else {
			holder.photoView.setImageResource(R.drawable.ic_nophotothumb);
		}

		return convertView;
	}


}
