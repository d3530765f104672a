/*
 * Serves two unrelated roles that share the same fields, depending on which constructor built it.
 * Built from a BaseViewModelFragment, it keeps a ViewPager2's primary page in step with that
 * fragment's pages. In that role secondaryBuffer must hold the ViewPager2 before
 * updateSelectedFragment runs, and timestampUs records the item id last made primary. Built from
 * an AppComponent and image data, buildRequest turns the frame into a RangeHolder wrapping a model
 * request with image format and byte size. Calling a method meant for the other role fails on a
 * cast.
 */
package mlkit.barcode;

import app.common.ImageDescriptor;
import app.common.ImageFormat;
import app.common.ImageMetadata;
import app.common.ImageRequest;
import app.common.ImageSource;
import app.common.ModelRequest;

import app.core.ActionDispatcher;

import app.path.ArcConverter;

import app.tasks.ViewModelLazy;

import range.RangeHolder;

import adapter.BaseViewModelFragment;

import collection.LongKeyedArray;

import capture.FacialCaptureResult;

import android.graphics.Bitmap;
import android.media.Image;
import android.view.ViewParent;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.nio.Buffer;

import checks.Preconditions;

public final class FrameSource
{
    /**
     * Holds either the fragment or the FacialCaptureResult, fixed at construction.
     */
    public final Object source;
    public long timestampUs;
    public Object component;
    public Object metadata;
    public Object primaryBuffer;
    public Object secondaryBuffer;

    public FrameSource(BaseViewModelFragment fragment)
    {
        this.source = fragment;
        // -1 means no page has been made primary yet, so the first update with any item goes
        // ahead.
        timestampUs = -1L;
    }

    public FrameSource(AppComponent component,
                       long timestampUs,
                       ImageMetadata metadata,
                       ImageSource primaryBuffer,
                       ImageSource secondaryBuffer,
                       FacialCaptureResult facialCaptureResult)
    {
        this.component = component;
        this.timestampUs = timestampUs;
        this.metadata = metadata;
        this.primaryBuffer = primaryBuffer;
        this.secondaryBuffer = secondaryBuffer;
        this.source = facialCaptureResult;
    }

    /**
     * A null parent also fails the instanceof test and ends in the exception.
     */
    public static ViewPager2 getViewPager(RecyclerView view)
    {
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewPager2)) {
            throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
        }
        return (ViewPager2) parent;
    }

    public void updateSelectedFragment(boolean force) {
        BaseViewModelFragment viewModelFragment = (BaseViewModelFragment) source;
        // Skips everything once the fragment state is saved, because committing a transaction at
        // that point would throw.
        if (!viewModelFragment.fragmentManager.isStateSaved()) {
            // Scroll state 0 is idle; updates wait until the pager settles.
            if (((ViewPager2) secondaryBuffer).getScrollState() == 0) {
                LongKeyedArray fragments = viewModelFragment.fragments;
                if (!fragments.isEmpty() && viewModelFragment.getItemCount() != 0) {
                    int currentItem = ((ViewPager2) secondaryBuffer).getCurrentItem();
                    if (currentItem < viewModelFragment.getItemCount()) {
                        long itemId = (long) currentItem;
                        // An unchanged item is skipped unless force is set. For example, once item
                        // 2 is primary, a second call with current item 2 returns without a
                        // transaction.
                        if (itemId != this.timestampUs || force) {
                            Fragment currentFragment = (Fragment) fragments.get(itemId);
                            // The id is recorded only when the fragment exists and is added. A
                            // missing fragment leaves the old primary in place, and a later call
                            // tries again.
                            if (currentFragment != null && currentFragment.isAdded()) {
                                this.timestampUs = itemId;
                                FragmentManager fragmentManager = viewModelFragment.fragmentManager;
                                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                                Fragment primaryFragment = null;

                                // Example: with fragments 0, 1 and 2 added and current item 1,
                                // fragments 0 and 2 are capped at STARTED with menus hidden, and
                                // fragment 1 gets a visible menu.
                                for (int i = 0; i < fragments.size(); i++) {
                                    long fragmentId = fragments.keyAt(i);
                                    Fragment fragment = (Fragment) fragments.valueAt(i);
                                    if (fragment.isAdded()) {
                                        if (fragmentId != this.timestampUs) {
                                            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                                        } else {
                                            primaryFragment = fragment;
                                        }

                                        boolean isPrimary;
                                        if (fragmentId == this.timestampUs) {
                                            isPrimary = true;
                                        } else {
                                            isPrimary = false;
                                        }

                                        fragment.setMenuVisibility(isPrimary);
                                    }
                                }

                                if (primaryFragment != null) {
                                    // Raised to RESUMED after the loop, so this op comes after the
                                    // caps on the other pages within the transaction.
                                    fragmentTransaction.setMaxLifecycle(primaryFragment, Lifecycle.State.RESUMED);
                                }

                                // Commits only when ops were added, so an empty transaction is
                                // never committed.
                                if (!fragmentTransaction.mOps.isEmpty()) {
                                    fragmentTransaction.commitNow();
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    public RangeHolder buildRequest()
    {
        AppComponent component = (AppComponent) this.component;
        long timestampUs = this.timestampUs;
        ImageMetadata metadata = (ImageMetadata)this.metadata;
        ImageSource primarySource = (ImageSource)this.primaryBuffer;
        ImageSource secondarySource = (ImageSource)this.secondaryBuffer;
        FacialCaptureResult captureResult = (FacialCaptureResult)this.source;

        ViewModelLazy modelRequestBuilder = new ViewModelLazy(10, false);
        ViewModelLazy imageRequest = new ViewModelLazy(9, false);
        // Clears the sign bit, so the unset value -1 becomes Long.MAX_VALUE rather than a negative
        // number.
        imageRequest.primary = timestampUs & Long.MAX_VALUE;
        imageRequest.options = metadata;
        imageRequest.secondary = AppComponent.requestValues;
        imageRequest.details = imageRequest.extra = Boolean.TRUE;
        modelRequestBuilder.primary = new ImageRequest(imageRequest);
        modelRequestBuilder.options = BarcodeConfig.forOptions(component.options);
        modelRequestBuilder.secondary = primarySource.build();
        modelRequestBuilder.extra = secondarySource.build();

        // Byte size by format: -1 uses the bitmap's allocation size, 17 and the YV12 value use the
        // buffer limit, and 35 derives the size from the luma plane. Any other format, including
        // 16, gets 0.
        int format = captureResult.format;
        int dataSize;
        if (format == -1) {
            Bitmap bitmap = captureResult.bitmap;
            // A bitmap frame must carry its bitmap here.
            Preconditions.checkNotNull(bitmap);
            dataSize = bitmap.getAllocationByteCount();
        } else if (format != 17 && format != 842094169) {
            if (format != 35) {
                dataSize = 0;
            } else {
                Image.Plane[] planes = captureResult.getPlanes();
                // Only the first plane's limit is read; for example, a 640 by 480 luma plane of
                // 307200 bytes gives 460800.
                Preconditions.checkNotNull(planes);
                // YUV_420_888: full-size luma plane plus two quarter-size chroma planes
                dataSize = planes[0].getBuffer().limit() * 3 / 2;
            }
        } else {
            Buffer buffer = captureResult.buffer;
            Preconditions.checkNotNull(buffer);
            dataSize = buffer.limit();
        }

        ActionDispatcher imageInfo = new ActionDispatcher(14, false);
        ImageFormat imageFormat;
        // The format tag is chosen separately from the size, so NV16 is named here even though its
        // size was left at 0.
        if (format == -1) {
            imageFormat = ImageFormat.BITMAP;
        } else if (format == 35) {
            imageFormat = ImageFormat.YUV_420_888;
        } else if (format == 842094169) {
            imageFormat = ImageFormat.YV12;
        } else if (format == 16) {
            imageFormat = ImageFormat.NV16;
        } else if (format == 17) {
            imageFormat = ImageFormat.NV21;
        } else {
            imageFormat = ImageFormat.UNKNOWN_FORMAT;
        }
        imageInfo.format = imageFormat;
        // Masks off the sign bit so the reported size is never negative.
        imageInfo.size = Integer.MAX_VALUE & dataSize;
        modelRequestBuilder.details = new ImageDescriptor(imageInfo);

        ArcConverter arcConverter = new ArcConverter();
        // The component's request context travels with the model request in the returned holder.
        arcConverter.request = component.requestContext;
        ModelRequest modelRequest = new ModelRequest(modelRequestBuilder);
        arcConverter.model = modelRequest;
        RangeHolder rangeHolder = new RangeHolder(arcConverter, 0);
        return rangeHolder;
    }
}
