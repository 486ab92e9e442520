/*
 * Shows a list of columnist items in a RecyclerView and pages more in as the user scrolls.
 * onCreate reads the Content from the arguments and asks a HomepageViewModel to load columnists
 * for its link area. The view model reports back through the HomepageViewModel.Listener callbacks.
 * Each callback rebuilds the list from the columnists data held by the shared Singleton, which is
 * the state this fragment and the view model both use. Reaching the bottom of the list requests
 * the Singleton's load-more URL and shows a loading footer, which onLoadMoreDataFinished hides
 * again.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Widget;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.AdapterItem;
import com.obdero.cmbusiness.viewmodel.HomepageViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.HomePageAdapter;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.view.SeekbarChangeTextSize;
import com.obdero.correiodamanha.gui.viewmodel.OnBottomReachedListener;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives load results from the HomepageViewModel built in onCreate, which is passed this
 * fragment as its listener.
 */
public class ColumnistsFragment extends BaseFragment implements HomepageViewModel.Listener {

	protected RecyclerView mRecyclerView;
	protected HomePageAdapter mAdapter;
	protected LayoutManagerType mCurrentLayoutManagerType;
	protected LinearLayoutManager mLayoutManager;
	/**
	 * The full item list built by generateData; every call to generateData replaces it with a new
	 * list.
	 */
	protected List<AdapterItem> mData;
	private Context mContext;
	private SeekbarChangeTextSize mSeekBar;
	private RelativeLayout mmSeekBarContainer;
	/**
	 * Kept so the load callbacks, which run after onCreateView, can find the loading footer and
	 * the list container.
	 */
	private View rootView;
	private HomepageViewModel mViewModel;
	/**
	 * Supplies the link area for the first columnists request in onCreate.
	 */
	private Content mContent;

	public void setContent(Content content) {
		this.mContent = content;
		// Kept in the arguments too, which the system gives back to a fragment it rebuilds.
		if (getArguments() == null) setArguments(new Bundle());
		getArguments().putParcelable("content", content);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContent must be called before the fragment is created. A fragment the system rebuilds
		// (rotation, process restore) gets no setter calls, so the content is read back from the
		// arguments and the context is the host activity.
		mContent = getArguments().getParcelable("content");
		mContext = getActivity();
		mViewModel = new HomepageViewModel(mContext, this);
		// Starts the first load, so mContent must be non-null by this point or getLinkArea throws.
		mViewModel.loadColumnists(mContent.getLinkArea());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.columnists_frag, container, false);
		// Binds any ButterKnife-annotated members of this fragment to views in the inflated
		// layout.
		ButterKnife.bind(this, rootView);

		rootView.setTag(getClass().getSimpleName());
		mRecyclerView = (RecyclerView) rootView
				.findViewById(R.id.recyclerView);
		// Aumentar o cache de viewholders para recyclarem melhor
		mRecyclerView.setItemViewCacheSize(20);
		mRecyclerView.setDrawingCacheEnabled(true);
		// DRAWING_CACHE_QUALITY_HIGH = 1048576
		mRecyclerView
				.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

		mLayoutManager = new LinearLayoutManager(getActivity());
		mLayoutManager.setItemPrefetchEnabled(true);
		mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
		// Any scroll position is taken from a layout manager already on the view, so the
		// LinearLayoutManager built just above is replaced by a new one here.
		setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

		// inicializar os dados do adaptador
		init();
		// The adapter starts out with the empty list from init; items only appear once a load
		// callback fills mData.
		mAdapter = new HomePageAdapter(mData, getContext(), this, mViewModel);
		// With stable ids, RecyclerView can match items by id across notifyDataSetChanged calls.
		mAdapter.setHasStableIds(true);
		mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
			@Override
			public void onBottomReached(int position) {
				// Pages only while the Singleton still has a load-more URL, so the request stops
				// once that URL is null. The 60dp bottom margin makes room for the loading footer,
				// and onLoadMoreDataFinished sets the margin back to zero.
				if (Singleton.getInstance().getColumnistsData()
						.getLoadMoreUrl() != null) {
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.MATCH_PARENT);
					layoutParams.setMargins(0, 0, 0,
							UiUtils.getIntfromDp(getContext(), 60));
					rootView.findViewById(R.id.linLayoutRecycler)
							.setLayoutParams(layoutParams);
					rootView.findViewById(R.id.loadingMoreView).setVisibility(
							View.VISIBLE);
					rootView.findViewById(R.id.loadingMoreImg).startAnimation(
							AnimationUtils.loadAnimation(getContext(),
									R.anim.rotate_loading));
					mViewModel.loadMoreArticleColumnists(Singleton
							.getInstance().getColumnistsData().getLoadMoreUrl());
				}
			}
		});
		// Definir adaptador no RecyclerView
		mRecyclerView.setAdapter(mAdapter);

		// Esconde o drop down menu na UI
		((MainActivity) mContext).hideMenuRecyclerColumnists();

		return rootView;
	}

	@Override
	public void onViewCreated(@NonNull View view,
			@Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs on each view creation, so every recreation of the view sends the screen reports
		// again, all tagged with the section "opiniao".
		reportToNetscope(getNetScopeScreenData());
		reportToGoogleAnalytics("OPINION", getGoogleAnalyticsScreenData());
		PiwikUtils.sendData("Section", "opiniao");
		reportToChartbeat("OPINION");
	}

	/**
	 * Skips widgets that are null or have no template. Carousel and Topics templates become one
	 * item holding all their contents, and only if the list is non-empty. Any other template
	 * becomes one item per non-null content. For example, a "Topics" widget with 3 contents gives
	 * 1 item, while a widget of another template with contents [a, null, b] gives 2 items. If the
	 * Singleton has no columnists data, the list stays empty.
	 */
	public void generateData() {
		mData = new ArrayList<>();
		if (Singleton.getInstance().getColumnistsData() != null)
			for (Widget widget : Singleton.getInstance().getColumnistsData()
					.getWidgets()) {
				if (widget != null && widget.getTemplate() != null) {
					if (widget.getTemplate().equals(
							"CarouselWithBottomThumbnails")
							|| widget.getTemplate().equals(
									"CarouselWithoutBottomThumbnails")
							|| widget.getTemplate().equals(
									"ColumnistsCarousel")
							|| widget.getTemplate().equals("Topics")) {
						if (widget.getContents() != null
								&& widget.getContents().size() > 0) {
							mData.add(new AdapterItem(widget.getTemplate(),
									widget.getContents()));
						}
					} else {
						if (widget.getContents() != null) {
							for (Content content : widget.getContents()) {
								if (content != null)
									mData.add(new AdapterItem(widget
											.getTemplate(), content));
							}
						}
					}
				}
			}
	}

	public void init() {
		mData = new ArrayList<>();
	}

	/**
	 * onCreate overwrites this value with getActivity, so it lasts only until the fragment is
	 * created.
	 */
	public void setContext(Context context) {
		mContext = context;
	}

	@Override
	public void onLoadMoreDataFinished() {
		// generateData rebuilds every page, not just the new one, so this relies on earlier items
		// coming first in the same order. If the adapter holds 10 items and mData now has 15,
		// indexes 10 to 14 are copied in as new AdapterItems. Items that hold a whole content list
		// are copied with that list, and the others with their single content.
		generateData();
		// Adiciona ao adaptador os itens novos resultantes do loadMore
		for (int i = mAdapter.getItemCount(); i < mData.size(); i++) {
			if (mData.get(i).getContent() == null) {
				mAdapter.addNewData(new AdapterItem(mData
						.get(i).getTemplate(), mData.get(i)
						.getContentList()));
			} else {
				mAdapter.addNewData(new AdapterItem(mData
						.get(i).getTemplate(), mData.get(i)
						.getContent()));
			}
			notifyAdapterDataHasChanged();
		}
		// Sets the bottom margin back to zero and hides the footer that the bottom-reached
		// listener showed.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.setMargins(0, 0, 0, 0);
		rootView.findViewById(R.id.linLayoutRecycler).setLayoutParams(
				layoutParams);
		rootView.findViewById(R.id.loadingMoreView).setVisibility(View.GONE);
	}

	@Override
	public void onReloadDataFinished() {
		generateData();
		// Passes the whole regenerated list to the adapter's list overload of addNewData.
		mAdapter.addNewData(mData);
		if (Singleton.getInstance().getColumnistsData() != null)
			if (Singleton.getInstance().getColumnistsData().getLoadMoreUrl() != null) {
				// The paging listener is installed again only when the Singleton has a load-more
				// URL; otherwise the adapter keeps the listener it already had.
				mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
					@Override
					public void onBottomReached(int position) {
						if (Singleton.getInstance().getColumnistsData()
								.getLoadMoreUrl() != null) {
							RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.MATCH_PARENT,
									RelativeLayout.LayoutParams.MATCH_PARENT);
							layoutParams.setMargins(0, 0, 0,
									UiUtils.getIntfromDp(getContext(), 60));
							rootView.findViewById(R.id.linLayoutRecycler)
									.setLayoutParams(layoutParams);
							rootView.findViewById(R.id.loadingMoreView)
									.setVisibility(View.VISIBLE);
							rootView.findViewById(R.id.loadingMoreImg)
									.startAnimation(
											AnimationUtils.loadAnimation(
													getContext(),
													R.anim.rotate_loading));
							mViewModel.loadMoreArticleColumnists(Singleton
									.getInstance().getColumnistsData()
									.getLoadMoreUrl());
						}
					}
				});
			}
		notifyAdapterDataHasChanged();
		rootView.findViewById(R.id.loadingMoreView).setVisibility(View.GONE);
		mRecyclerView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadColumnistsFinished() {
		generateData();
		// A new adapter is built from the fresh list and only takes effect when it is attached to
		// the RecyclerView further down.
		mAdapter = new HomePageAdapter(mData, getContext(), this, mViewModel);
		if (Singleton.getInstance().getColumnistsData() != null)
			if (Singleton.getInstance().getColumnistsData().getLoadMoreUrl() != null) {
				// The new adapter gets a paging listener only when a load-more URL exists, so
				// without one this list never pages.
				mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
					@Override
					public void onBottomReached(int position) {
						if (Singleton.getInstance().getColumnistsData()
								.getLoadMoreUrl() != null) {
							RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.MATCH_PARENT,
									RelativeLayout.LayoutParams.MATCH_PARENT);
							layoutParams.setMargins(0, 0, 0,
									UiUtils.getIntfromDp(getContext(), 60));
							rootView.findViewById(R.id.linLayoutRecycler)
									.setLayoutParams(layoutParams);
							rootView.findViewById(R.id.loadingMoreView)
									.setVisibility(View.VISIBLE);
							rootView.findViewById(R.id.loadingMoreImg)
									.startAnimation(
											AnimationUtils.loadAnimation(
													getContext(),
													R.anim.rotate_loading));
							mViewModel.loadMoreArticleColumnists(Singleton
									.getInstance().getColumnistsData()
									.getLoadMoreUrl());
						}
					}
				});
			}
		notifyAdapterDataHasChanged();
		rootView.findViewById(R.id.loadingMoreView).setVisibility(View.GONE);
		// Swapping in the new adapter drops the previous adapter and its listener.
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setVisibility(View.VISIBLE);
	}

	/**
	 * Nothing on this screen depends on section loads.
	 */
	@Override
	public void onLoadSectionFinished() {

	}

	@Override
	public void onLoadSubscriptionsFinished() {

	}

	@Override
	public void onNewsletterStatus(Boolean status) {
		// A null status would throw when unboxed, so the view model must pass true or false.
		if (status) {
			((HomePageAdapter) mRecyclerView.getAdapter())
					.hideAllNewsletter();
			Snackbar.make(mRecyclerView, R.string.subscriptionSuccess,
					Snackbar.LENGTH_SHORT).show();
		} else {
			Snackbar
					.make(mRecyclerView, R.string.requestFailed,
							Snackbar.LENGTH_SHORT).show();
		}
	}

	public void notifyAdapterDataHasChanged() {
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Both switch branches install a LinearLayoutManager, which is the only type the enum defines.
	 * The cast when reading the old position assumes the view's current manager is a
	 * LinearLayoutManager.
	 */
	public void setRecyclerViewLayoutManager(
			LayoutManagerType layoutManagerType) {
		int scrollPosition = 0;

		// If a layout manager has already been set, get current scroll
		// position.
		if (mRecyclerView.getLayoutManager() != null) {
			scrollPosition = ((LinearLayoutManager) mRecyclerView
					.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
		}

		switch (layoutManagerType) {
		case LINEAR_LAYOUT_MANAGER:
			mLayoutManager = new LinearLayoutManager(getActivity());
			mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
			break;
		default:
			mLayoutManager = new LinearLayoutManager(getActivity());
			mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
			break;
		}

		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.scrollToPosition(scrollPosition);
	}


	@Override
	public void showError(int messageId, Boolean showRetries, Boolean allowRetries) {

	}

	/**
	 * This screen sends no extra screen data to the reporter that uses this map.
	 */
	@Override
	protected HashMap<String, String> getGoogleAnalyticsScreenData() {
		return new HashMap<>();
	}

	@Override
	protected HashMap<String, String> getNetScopeScreenData() {
		HashMap<String, String> screenDataMap = new HashMap<>();
		// This map tags the screen with the section name "opiniao" under the "qA" key.
		screenDataMap.put("qA", "opiniao");
		return screenDataMap;
	}

	@Override
	protected HashMap<String, String> getChartbeatScreenData() {
		return new HashMap<>();
	}

	@Override
	public void showPreferences() {

	}

	/**
	 * Has one value, so setRecyclerViewLayoutManager never reaches its default branch.
	 */
	private enum LayoutManagerType {
		LINEAR_LAYOUT_MANAGER,
	}
}
