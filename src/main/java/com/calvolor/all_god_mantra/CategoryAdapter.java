package com.calvolor.all_god_mantra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/***
 * Adapter class extends BaseAdapter; each row opens DetailActivity on click
 */
public class CategoryAdapter extends BaseAdapter {

	private static LayoutInflater inflater = null;
	private Context context;
	String[] title_list ;
    int[] track_list ;
    String[] subtitle;
	// Constructor
	/*
	 * context is the current context of activity object
	 * trak_list is the int[] array of raw track resources
	 * title_list is the String[] array of list titles
	 * subtitle is the String[] array of list subtitles
	 * */
	public CategoryAdapter(Context context,int[] trak_list, String[] title_list,String[] subtitle) {
		this.context=context;
        this.track_list=trak_list;
		this.subtitle=subtitle;
		this.title_list =title_list;
		inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        bundle.putIntArray("list_track",trak_list);
        bundle.putStringArray("list_title",title_list);
        bundle.putStringArray("list_subtitle",subtitle);
	}
    /**
     * Field initializers run before the constructor body, so this Bundle exists when the
     * constructor fills it. Every row's click sends this same Bundle.
     */
    final Bundle bundle = new Bundle();

	@Override
	public int getCount() {
		// Row count comes from track_list. title_list must be at least as long because getView
		// indexes it with the same position.
		return track_list.length;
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = new ViewHolder();
		View rowView;
		rowView = inflater
				.inflate(R.layout.list_item, null);
		 holder.textView = rowView.findViewById(R.id.textView);
        holder.textView.setText(title_list[position]);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,DetailActivity.class);
                intent.putExtras(bundle);
                // The tapped row index. DetailActivity uses it to index all three arrays in the
                // bundle.
                intent.putExtra("position",position);
                context.startActivity(intent);
            }
        });
		return rowView;
	}
    public static class ViewHolder {
        TextView textView;
    }

}
