// Stand-in for MPAndroidChart (not served by the registries here): the base chart view: holds the data, description, legend, marker and
// gesture listener, and hands drawing to its renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ArrayList<Runnable> mJobs = new ArrayList<>();
    protected DataRenderer mRenderer;
    protected MarkerView mMarker;
    protected OnChartGestureListener mGestureListener;
    protected boolean mTouchEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float mMaxHighlightDistance = 500f;
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    private final GestureDetector gestureDetector;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onChartSingleTapped(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onChartDoubleTapped(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onChartLongPressed(e);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (mGestureListener != null) {
                    mGestureListener.onChartFling(e1, e2, vx, vy);
                }
                return true;
            }
        });
    }

    public void setData(T data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    /** Recomputes what depends on the data (axis ranges, buffers). */
    public void notifyDataSetChanged() {
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setMarkerView(MarkerView marker) {
        mMarker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /**
     * Stored in dp as given, while the library converts this distance to pixels.
     */
    public void setMaxHighlightDistance(float distanceDp) {
        mMaxHighlightDistance = distanceDp;
    }

    /**
     * These offsets stay in dp here, unlike the library, which converts each one to pixels.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    /** Runs the job once the view has its size (at once if it already has). */
    public void addViewportJob(Runnable job) {
        if (mViewPortHandler.hasChartDimens()) {
            post(job);
        } else {
            mJobs.add(job);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h, mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset);
        notifyDataSetChanged();
        for (Runnable job : mJobs) {
            post(job);
        }
        mJobs.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the renderer's data pass runs in this stub; the library's charts also draw axes,
        // grid lines, values, highlights, legend, description and marker.
        if (mData != null && mRenderer != null) {
            mRenderer.drawData(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (mGestureListener != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Gestures are always reported as NONE here and nothing is dragged, zoomed or
                // highlighted, while the library's touch listeners report the actual gesture and
                // act on it.
                mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.NONE);
            }
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
