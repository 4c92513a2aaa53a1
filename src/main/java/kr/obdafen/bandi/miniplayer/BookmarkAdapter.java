/*
 * Shows bookmarks in a RecyclerView as mini player rows, using a ListAdapter whose diff callback
 * compares five bookmark fields. Each view holder gets its own MiniPlayerItemModel, which is bound
 * to the inflated item layout and given the injected MiniPlayerViewModel as its source. Binding a
 * position copies that Bookmark into the holder's model. The miniPlayerViewModel field is written
 * by BookmarkAdapter_MembersInjector, not by the constructor, so injection has to happen before
 * holders are created for rows to reach the view model.
 */
package kr.obdafen.bandi.miniplayer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import app.ui.binding.MiniPlayerBinding3;
import component.AppComponent;
import baseobject.BaseObject;
import base.EventBus;
import kr.obdafen.bandi.R;
import model.Bookmark;

public class BookmarkAdapter extends ListAdapter implements BaseObject {
	private final Context context;

	@Inject
	MiniPlayerViewModel miniPlayerViewModel;

	public BookmarkAdapter(Context context) {

		super(new MiniPlayerDiffCallback());

		this.context = context;
		// The adapter registers itself with EventBus as soon as it is constructed.
		EventBus.register(this);

	}

	@Override
	public MiniPlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		MiniPlayerItemModel miniPlayerItemModel = new MiniPlayerItemModel();
		// A new model for each holder, so rows never share the title, state or source they render.
		miniPlayerItemModel.source = AppComponent.ofNullable(miniPlayerViewModel);
		MiniPlayerBinding3 binding =
				DataBindingUtil.inflate(inflater, R.layout.item_mini_player_bookmark, parent, false);
		binding.setMiniPlayer(miniPlayerItemModel);
		// The holder keeps the same model object that the binding renders, so later bind calls
		// write straight into what the layout shows.
		return new MiniPlayerViewHolder(binding.getRoot(), miniPlayerItemModel);

	}


	public void bindItem(MiniPlayerViewHolder holder, int position) {
		// Casts the untyped item to Bookmark; a list holding any other type fails here.
		holder.bind((Bookmark) getItem(position));
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		bindItem((MiniPlayerViewHolder) holder, position);

	}


	@Override
	public Context getContext() {
		return context;
	}


	/**
	 * Both callbacks compare title, subtitle, duration, thumbnail and state. A change to any one
	 * of them, such as state going from 0 to 1, makes DiffUtil treat the row as a different item
	 * rather than as an update of the same one.
	 */
	private static class MiniPlayerDiffCallback extends DiffUtil.ItemCallback<Bookmark> {


		@Override
		public boolean areItemsTheSame(Bookmark oldMiniPlayer,
				Bookmark newMiniPlayer) {
			return hasSameFields(oldMiniPlayer, newMiniPlayer);

		}


		@Override
		public boolean areContentsTheSame(Bookmark oldMiniPlayer,
				Bookmark newMiniPlayer) {
			return hasSameContents(oldMiniPlayer, newMiniPlayer);
		}

		public boolean hasSameFields(Bookmark oldMiniPlayer, Bookmark newMiniPlayer) {

			return TextUtils.equals(oldMiniPlayer.title, newMiniPlayer.title) &&
					TextUtils.equals(oldMiniPlayer.subtitle, newMiniPlayer.subtitle) &&
					TextUtils.equals(oldMiniPlayer.duration, newMiniPlayer.duration) &&
					TextUtils.equals(oldMiniPlayer.thumbnail, newMiniPlayer.thumbnail) &&
					oldMiniPlayer.state == newMiniPlayer.state;

		}

		public boolean hasSameContents(Bookmark oldMiniPlayer, Bookmark newMiniPlayer) {

			return TextUtils.equals(oldMiniPlayer.title, newMiniPlayer.title) &&
					TextUtils.equals(oldMiniPlayer.subtitle, newMiniPlayer.subtitle) &&
					TextUtils.equals(oldMiniPlayer.duration, newMiniPlayer.duration) &&
					TextUtils.equals(oldMiniPlayer.thumbnail, newMiniPlayer.thumbnail) &&
					oldMiniPlayer.state == newMiniPlayer.state;

		}

	}


}
