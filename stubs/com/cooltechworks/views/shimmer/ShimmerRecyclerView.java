/*
 * Stand-in for ShimmerRecyclerView (com.github.sharish:ShimmerRecyclerView v1.3), which no registry here
 * serves. A plain RecyclerView: showShimmerAdapter() swaps in an adapter of grey placeholder rows
 * (laid out in the direction of the list's own LinearLayoutManager, not scrollable) while content
 * loads, and hideShimmerAdapter() puts the list's own adapter and layout manager back.
 */
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the list's own adapter and layout manager aside while placeholders show, so calls to
 * setAdapter or setLayoutManager made in that time take effect only at hideShimmerAdapter.
 * Placeholders here are static grey blocks with no animation, unlike the library, whose
 * placeholder rows carry an animated shimmer.
 */
public class ShimmerRecyclerView extends RecyclerView {

  /** Placeholder rows shown, as the library's default demo child count. */
  private static final int DEMO_CHILD_COUNT = 10;
  private static final int PLACEHOLDER_COLOR = 0xFFE0E0E0;

  private final ShimmerAdapter shimmerAdapter = new ShimmerAdapter();
  private Adapter<?> actualAdapter;
  private LayoutManager actualLayoutManager;
  private boolean shimmerShown;

  public ShimmerRecyclerView(@NonNull Context context) {
    super(context);
  }

  public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void showShimmerAdapter() {
    if (!shimmerShown) {
      actualLayoutManager = getLayoutManager();
      shimmerShown = true;
    }
    int orientation = actualLayoutManager instanceof LinearLayoutManager
        ? ((LinearLayoutManager) actualLayoutManager).getOrientation()
        : RecyclerView.VERTICAL;
    shimmerAdapter.orientation = orientation;
    super.setLayoutManager(new ShimmerLayoutManager(getContext(), orientation));
    super.setAdapter(shimmerAdapter);
  }

  public void hideShimmerAdapter() {
    if (!shimmerShown) {
      return;
    }
    shimmerShown = false;
    super.setLayoutManager(actualLayoutManager);
    super.setAdapter(actualAdapter);
  }

  @Override
  public void setAdapter(@Nullable Adapter adapter) {
    actualAdapter = adapter;
    if (!shimmerShown) {
      super.setAdapter(adapter);
    }
  }

  @Override
  public void setLayoutManager(@Nullable LayoutManager layout) {
    actualLayoutManager = layout;
    if (!shimmerShown) {
      super.setLayoutManager(layout);
    }
  }

  /** The placeholders stay put: the list does not scroll while they are shown. */
  private static final class ShimmerLayoutManager extends LinearLayoutManager {

    ShimmerLayoutManager(Context context, int orientation) {
      super(context, orientation, false);
    }

    @Override
    public boolean canScrollHorizontally() {
      return false;
    }

    @Override
    public boolean canScrollVertically() {
      return false;
    }
  }

  private static final class ShimmerAdapter extends Adapter<ViewHolder> {

    int orientation = RecyclerView.VERTICAL;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      float density = parent.getResources().getDisplayMetrics().density;
      View placeholder = new View(parent.getContext());
      MarginLayoutParams params = orientation == RecyclerView.HORIZONTAL
          ? new MarginLayoutParams(Math.round(120 * density), ViewGroup.LayoutParams.MATCH_PARENT)
          : new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(72 * density));
      int margin = Math.round(4 * density);
      params.setMargins(margin, margin, margin, margin);
      placeholder.setLayoutParams(new RecyclerView.LayoutParams(params));
      return new ViewHolder(placeholder) { };
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      GradientDrawable background = new GradientDrawable();
      background.setColor(PLACEHOLDER_COLOR);
      background.setCornerRadius(4 * holder.itemView.getResources().getDisplayMetrics().density);
      holder.itemView.setBackground(background);
    }

    @Override
    public int getItemCount() {
      return DEMO_CHILD_COUNT;
    }
  }
}
