/*
 * Bundles many unrelated roles behind one int tag and two untyped slots, primary and secondary;
 * the constructors fill the slots according to the tag, and most methods cast them to the types
 * their role needs. The roles include saving a bitmap as a pending MediaStore row and stamping
 * EXIF onto it, reading a camera2 TotalCaptureResult as metadata and state enums, keeping a
 * depth-ordered TreeSet of layout nodes and a paired two-set variant, walking the layout tree to
 * fire draw callbacks, registering fused location updates through a binder parcel, haptic pulses,
 * ImageView tinting, span building and future callbacks. The tag also picks the branch taken
 * inside toString, onFailure and onSuccess. Calling a method on an instance built for another role
 * can fail with ClassCastException, so each method must be used on an instance whose constructor
 * filled the slots it reads.
 */
package app.capture;

import androidx.collection.SimpleArrayMap;

import node.DelegatingNode;
import node.DepthComparator;
import node.DrawNode;
import node.EmptyMapFactory;
import node.LayoutNode;
import node.NodeFlags;
import node.NodeKindUtils;

import flow.FlowEmitter;
import flow.SharedFlowSlot;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import impl.MathUtils;
import impl.MetadataBuilder;

import checks.Preconditions;

import androidx.exifinterface.media.ExifInterface;

import processing.FrameProcessor;
import processing.OutputSurface;
import processing.ProcessorNode;

import dual.DualProcessor;
import analysis.QueueHolder;


import result.ImageResult;

import api.LocationKey;
import api.ResultListener;
import api.StateHolder;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.util.SparseIntArray;
import android.widget.ImageView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.BufferUnderflowException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import widget.TintApplier;
import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;

import camera.AeState;
import camera.AfState;
import camera.AwbState;
import camera.CameraSession;
import camera.CaptureInfoSource;

import app.camera.FutureCallback;
import app.camera.CameraTask;

import app.certificates.CertificateRegistry;

import kotlin.io.CloseableKt;

import androidx.compose.runtime.SnapshotStateKt;

import vector.ElementVector;

import location.CallbackBinder;
import location.FusedLocationCallback;
import location.FusedLocationCallbackProxy;
import location.FusedLocationClient;
import location.LocationCallbackStub;
import location.LocationRequestInternal;
import location.LocationServicesClient;

import app.play.common.Callbacks;
import app.play.common.ClientSettings;
import location.ResultPublisher;
import location.ServiceBinder;

import binder.Transactor;

import listener.ClientHolder;

import callbacks.LocationCallback;
import callbacks.LocationCallbackProxy;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.compose.runtime.saveable.SaverScope;
import saveable.ValueTransformer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import modifier.ModifierNode;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import tint.DrawContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import app.compose.SwitchAction;

import enums.WhiteBalances;

import util.Utils;

// One class serving many roles; the tag chosen at construction selects the behaviour.
final public class DeviceHelper
    implements
    CaptureCallback,
    FutureCallback,
    Flow,
    OnCompleteListener,
    ResultListener,
    ValueTransformer,
    CaptureInfoSource
{
    /**
     * Selects which slots the constructors fill and which branch toString, onFailure and onSuccess
     * take; all other methods ignore it and rely only on the slot types.
     */
    public int tag;
    /**
     * Its meaning depends on the role, for example the Application for photo saving, the
     * CameraSession for capture reading, or the ImageView for tinting.
     */
    public Object primary;
    /**
     * The second untyped slot, for example the TotalCaptureResult read by the capture-state
     * getters, the depth-ordered TreeSet of a tag-5 helper, or the TintInfo used by
     * applyDrawableTint.
     */
    public Object secondary;

    /**
     * Stores both objects as given; note that the parameter order is secondary before primary, the
     * reverse of the three-argument constructor below.
     */
    public DeviceHelper(int tag, Object secondary, Object primary, boolean flag)
    {
        this.tag = tag;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Fixes tag 16, with the state holder in secondary and the subscription in primary.
     */
    public DeviceHelper(StateHolder stateHolder, Subscription subscription, int index)
    {
        this.tag = 16;
        this.secondary = stateHolder;
        this.primary = subscription;
    }

    /**
     * Stores primary first and secondary last, so a caller switching from the four-argument
     * constructor must swap the arguments.
     */
    public DeviceHelper(Object primary, int tag, Object secondary)
    {
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fixes tag 13, keeping the name in secondary and the parcel writer in primary.
     */
    public DeviceHelper(String name, MathUtils parcelWriter, CertificateRegistry registry)
    {
        this.tag = 13;
        this.secondary = name;
        this.primary = parcelWriter;
    }

    /**
     * Allocates the slot contents a tag needs. Tag 6 builds two tag-5 helpers that updateNode and
     * hasNodes treat as a pair of sets. Tag 15 builds the two synchronized weak maps that
     * notifyListeners and onComplete share. Tag 27 leaves both slots null. Any tag without its own
     * case, including 5, falls to the default, giving a TreeSet ordered by DepthComparator that
     * addNode, removeNode and toString use.
     */
    public DeviceHelper(int tag)
    {
        this.tag = tag;
        switch (tag)
        {
            case 6:
            {
                // Both halves are default-branch helpers, so each one's secondary is a TreeSet
                // ordered by depth.
                primary = new DeviceHelper(5);
                secondary = new DeviceHelper(5);
                return;
            }
            case 8:
            {
                // A vector of layout nodes with an initial capacity of 16; the ElementVector grows
                // beyond that as needed.
                primary = new ElementVector(new LayoutNode[16]);
                return;
            }
            case 11:
            {
                primary = new ElementVector(new Reference[16]);
                secondary = new ReferenceQueue<>();
                return;
            }
            case 12:
            {
                primary = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                return;
            }
            case 15:
            {
                // Weak keys let entries disappear once their keys become unreachable, and the
                // synchronized wrappers are what notifyListeners locks on when it copies them.
                primary = Collections.synchronizedMap(new WeakHashMap<>());
                secondary = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            }
            case 19:
            {
                GoogleApiAvailability defaults = GoogleApiAvailability.getInstance();
                primary = new SparseIntArray();
                secondary = defaults;
                return;
            }
            case 21:
            {
                primary = new CertificateRegistry(26);
                secondary = new SpanNode();
                return;
            }
            case 24:
            {
                primary = new LinkedHashMap<>();
                secondary = new LinkedHashMap<>();
                return;
            }
            case 27:
            {
                return;
            }
            default:
            {
                // LazyThreadSafetyMode.NONE skips locking on first access, so the lazy map must be
                // first read from a single thread.
                primary = LazyKt.lazy(LazyThreadSafetyMode.NONE, EmptyMapFactory.INSTANCE);
                DepthComparator comparator = new DepthComparator(1);
                secondary = new TreeSet<>(comparator);
                return;
            }
        }
    }

    /**
     * Puts the Application in primary for every tag, since saveImageToMediaStore and writeExifData
     * cast primary to Application.
     */
    public DeviceHelper(Application application, int tag)
    {
        this.tag = tag;
        switch (tag)
        {
            case 22:
            {
                primary = application;
                // vibrate resolves this lazy value and casts it to Vibrator, so tag 22 is the
                // instance that haptic calls need.
                secondary = LazyKt.lazy(new SwitchAction(5, this));
                return;
            }
            case 23:
            {
                primary = application;
                Callbacks options = Callbacks.INSTANCE;
                ClientSettings settings = ClientSettings.MAIN;
                Api api = LocationServices.API;
                secondary = new LocationServicesClient(application, api, options, settings);
                return;
            }
            default:
            {
                primary = application;
                // Locale.US keeps the digits ASCII whatever the device locale is; the pattern
                // yields a four-digit year, month, day, an underscore, then hour, minute and
                // second.
                secondary = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss", Locale.US);
                return;
            }
        }
    }

    /**
     * Leaves secondary null, so applyDrawableTint does nothing until a TintInfo is stored there.
     */
    public DeviceHelper(ImageView imageView)
    {
        this.tag = 26;
        this.primary = imageView;
    }

    /**
     * Tag 18 keeps the described object in secondary and collects "key=value" strings in primary
     * for toString. Any other tag is rewritten to 12, and primary becomes a false snapshot flag
     * while secondary becomes a snapshot state holding the value.
     */
    public DeviceHelper(int tag, Object value)
    {
        this.tag = tag;
        switch (tag)
        {
            case 18:
            {
                secondary = value;
                primary = new ArrayList<>();
                return;
            }
            default:
            {
                this.tag = 12;
                primary = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                secondary = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
                SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
                return;
            }
        }
    }

    /**
     * Inserts a pending MediaStore row, writes the JPEG at quality 95, adds EXIF, then publishes
     * the row. Failures come back as ImageResult.Error, and a revoked permission gets its own message.
     */
    final public static ImageResult saveImageToMediaStore
    (
        DeviceHelper saver,
        String filename,
        Bitmap bitmap,
        Location location
    )
    {
        // SecurityException is caught ahead of the general Exception branch; as a subclass it
        // would otherwise be swallowed by the generic message.
        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, hence the division;
            // for example 12,345 ms becomes 12 after integer division.
            contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/TiltShift");
            // A pending row is hidden from other apps until IS_PENDING is reset to 0 once the
            // bytes and EXIF are written.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
            ContentResolver resolver = ((Application)saver.primary).getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // The resolver returns null when the row cannot be created, and that case is reported
            // without throwing.
            if (uri == null)
            {
                return new ImageResult.Error("Failed to create MediaStore entry");
            }
            OutputStream stream = resolver.openOutputStream(uri);
            if (stream == null)
            {
                return new ImageResult.Error("Failed to open output stream");
            }
            // Holds the result of a compress that returned false, so the stream can still be
            // closed before the error is returned.
            ImageResult failure = null;
            try
            {
                // Quality 95 on the 0–100 JPEG scale.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream))
                {
                    Log.e("PhotoSaver", "Bitmap compression returned false");
                    failure = new ImageResult.Error("Failed to compress image");
                }
            }
            catch (Throwable compressError)
            {
                // A throwing compress closes the stream first, and the outer catch turns the error
                // into an ImageResult.Error if it is an Exception.
                CloseableKt.closeFinally(stream, compressError);
                throw compressError;
            }
            // The stream is closed before writeExifData reopens the same uri through its own file
            // descriptor in "rw" mode.
            stream.close();
            if (failure != null)
            {
                return failure;
            }
            // writeExifData logs and swallows its own errors, so a failed EXIF write still ends in
            // ImageResult.Success.
            saver.writeExifData(uri, location);
            // Clearing the values makes the update touch only IS_PENDING, leaving the name, path
            // and dates as inserted.
            contentValues.clear();
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, contentValues, null, null);
            // Reached only after the bytes are written and the row is published; the second
            // argument is passed as null.
            return new ImageResult.Success(uri, null);
        }
        catch (SecurityException e)
        {
            Log.e("PhotoSaver", "Storage permission denied", e);
            return new ImageResult.Error("Storage permission was revoked. Please grant it in Settings.", e);
        }
        catch (Exception e)
        {
            Log.e("PhotoSaver", "Failed to save photo", e);
            return new ImageResult.Error("Failed to save photo. Please try again.", e);
        }
    }

    // Dispatches positioning callbacks for the node and then for all of its children.
    final public static void refreshNodeTree(LayoutNode layoutNode)
    {
        // Only a node whose flags.type is 5, that is neither pending nor marked, is not dirty and
        // can refresh, fires its own draw callbacks. The children are visited in every case.
        NodeFlags flags = layoutNode.flags;
        int type = flags.type;
        int index = 0;
        if (
            type == 5
            && !flags.isPending
            && !flags.isMarked
            && !layoutNode.isDirty
            && layoutNode.canRefresh()
            )
        {
            // The kind bit 0x100 equals the 256 passed to nodeOf below. The aggregate set is
            // checked first so that a chain with no such node is skipped entirely.
            ModifierNode headNode = (ModifierNode)layoutNode.nodes.head;
            if ((headNode.aggregateChildKindSet & 0x100) != 0)
            {
                for (; headNode != null; headNode = headNode.child)
                {
                    // Each chain node with the bit starts an inner walk that may fan out through
                    // delegating nodes.
                    if ((headNode.kindSet & 0x100) != 0)
                    {
                        ModifierNode outerNode = headNode;
                        ElementVector nodes = null;
                        while (outerNode != null)
                        {
                            // A DrawNode is handed its own node of kind 256. Any other node
                            // without delegates falls to firstOf, which supplies the next queued
                            // node, and the walk ends once that is null.
                            if (outerNode instanceof DrawNode)
                            {
                                DrawNode drawNode = (DrawNode)outerNode;
                                drawNode.draw(NodeKindUtils.nodeOf(drawNode, 256));
                            }
                            else if (((outerNode.kindSet & 0x100) != 0) && (outerNode instanceof DelegatingNode))
                            {
                                // Scans the delegate list for nodes carrying the bit. For
                                // delegates A (bit), B (none) and C (bit), A first becomes
                                // outerNode; C then moves A into the vector and adds itself,
                                // giving [A, C] with outerNode null, and the walk continues
                                // through firstOf.
                                ModifierNode delegate = ((DelegatingNode)outerNode).head;
                                int parallelNodes = 0;
                                for (; delegate != null; delegate = delegate.child)
                                {
                                    if ((delegate.kindSet & 0x100) != 0)
                                    {
                                        // The first match replaces outerNode directly so that the
                                        // common single-delegate case allocates no vector.
                                        if (++parallelNodes == 1)
                                        {
                                            outerNode = delegate;
                                        }
                                        else
                                        {
                                            if (nodes == null)
                                            {
                                                nodes = new ElementVector(new ModifierNode[16]);
                                            }
                                            // The earlier match is moved into the vector once and
                                            // outerNode is nulled, so it is not added twice when a
                                            // third match arrives.
                                            if (outerNode != null)
                                            {
                                                nodes.add(outerNode);
                                                outerNode = null;
                                            }
                                            nodes.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one match, continue re-enters the while loop on
                                // that delegate without consulting the vector.
                                if (parallelNodes == 1)
                                {
                                    continue;
                                }
                            }
                            outerNode = NodeKindUtils.firstOf(nodes);
                        }
                    }
                    // Stops walking the chain as soon as the aggregate set shows no bit 0x100 from
                    // here on.
                    if ((headNode.aggregateChildKindSet & 0x100) == 0)
                    {
                        break;
                    }
                }
            }
        }
        // The flag is cleared even when the condition above skipped the draw pass.
        layoutNode.isRefreshing = false;
        // Recursion depth equals the tree depth; the do-while is guarded by itemCount > 0 because
        // its body runs before the first check.
        ElementVector children = layoutNode.getChildren();
        int itemCount = children.size;
        if (itemCount > 0)
        {
            Object[] items = children.items;
            do
            {
                refreshNodeTree((LayoutNode)items[index]);
            }
            while (++index < itemCount);
        }
    }

    final public void applyTintAttributes(int defStyleRes)
    {
        ImageView view = (ImageView)primary;
        // Reads the AppCompatImageView styleable with no attribute set, so only defStyleRes and
        // the theme supply values.
        DrawContext attributes = DrawContext.obtain(view.getContext(), null, R.styleable.AppCompatImageView, defStyleRes);
        try
        {
            Drawable currentDrawable = view.getDrawable();
            TypedArray typedArray = (TypedArray)attributes.array;
            if (currentDrawable == null)
            {
                // The drawable at index 1 is applied only when the view has none yet; -1 marks an
                // absent id, and a failed lookup leaves the view unchanged.
                int resId = typedArray.getResourceId(1, -1);
                if (resId != -1)
                {
                    currentDrawable = AppCompatResources.getDrawable(view.getContext(), resId);
                    if (currentDrawable != null)
                    {
                        view.setImageDrawable(currentDrawable);
                    }
                }
            }
            // Tint list and tint mode are set only when present, so an unset attribute does not
            // clear a tint applied earlier.
            if (typedArray.hasValue(2))
            {
                view.setImageTintList(attributes.getColorStateList(2));
            }
            if (typedArray.hasValue(3))
            {
                view.setImageTintMode(DrawableUtils.parseTintMode(typedArray.getInt(3, -1), null));
            }
        }
        finally
        {
            // Recycled in finally so the typed array is released even if a lookup throws.
            attributes.recycle();
        }
    }

    /**
     * Requires an attached node; the throw after Preconditions.fail keeps the method from
     * continuing past it. The TreeSet decides membership through DepthComparator, not equals, and
     * the return value tells whether an element was removed.
     */
    final public boolean removeNode(LayoutNode layoutNode)
    {
        if (!layoutNode.isAttached())
        {
            Preconditions.fail("DepthSortedSet.remove called on an unattached node");
            throw null;
        }
        return ((TreeSet)secondary).remove(layoutNode);
    }

    final public void vibrate(VibrationEffect vibrationEffect)
    {
        try
        {
            // The first call creates the Vibrator through the tag-22 lazy; a null service is
            // skipped.
            Vibrator vibrator = (Vibrator)((Lazy)secondary).getValue();
            if (vibrator != null)
            {
                vibrator.vibrate(vibrationEffect);
            }
        }
        catch (Exception vibError)
        {
            // Any failure is logged as a warning instead of propagating, so haptics cannot break
            // the caller.
            Log.w("HapticFeedback", "Haptic feedback failed", vibError);
        }
    }

    final public void writeExifData
    (
        Uri uri,
        Location location
    )
    {
        ParcelFileDescriptor descriptor;
        try
        {
            // "rw" is needed because saveAttributes rewrites the file in place through this
            // descriptor.
            descriptor = ((Application)primary).getContentResolver().openFileDescriptor(uri, "rw");
            if (descriptor == null)
            {
                // A null descriptor or an open failure ends the method quietly;
                // saveImageToMediaStore still reports success in that case.
                return;
            }
        }
        catch (Exception e)
        {
            Log.e("PhotoSaver", "Failed to write EXIF data", e);
            return;
        }
        try
        {
            try
            {
                ExifInterface exif = new ExifInterface(descriptor.getFileDescriptor());
                // Orientation is fixed to normal rather than taken from the capture, along with
                // fixed software and make tags and the device model.
                exif.setAttribute(android.media.ExifInterface.TAG_ORIENTATION,
                    String.valueOf(android.media.ExifInterface.ORIENTATION_NORMAL)
                    );
                exif.setAttribute(android.media.ExifInterface.TAG_SOFTWARE, "Tilt-Shift Camera");
                exif.setAttribute(android.media.ExifInterface.TAG_MAKE, "Android");
                exif.setAttribute(android.media.ExifInterface.TAG_MODEL, Build.MODEL);
                // EXIF dates use colons in the date part, with Locale.US digits; DATETIME and
                // DATETIME_ORIGINAL get the same string.
                DateTimeFormatter exifDateFormat = DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss", Locale.US);
                String dateTime = exifDateFormat.format(LocalDateTime.now());
                exif.setAttribute(android.media.ExifInterface.TAG_DATETIME, dateTime);
                exif.setAttribute(android.media.ExifInterface.TAG_DATETIME_ORIGINAL, dateTime);
                // GPS tags are written only when a location was supplied.
                if (location != null)
                {
                    exif.setGpsInfo(location);
                }
                exif.saveAttributes();
            }
            catch (Throwable exifError)
            {
                // On any throw the descriptor is closed with the error attached, then rethrown; an
                // Exception reaches the outer log, while an Error propagates to the caller.
                CloseableKt.closeFinally(descriptor, exifError);
                throw exifError;
            }
            // Closed only after saveAttributes has finished writing.
            descriptor.close();
        }
        catch (Exception e)
        {
            Log.e("PhotoSaver", "Failed to write EXIF data", e);
        }
    }

    final public void notifyListeners(boolean notifyAll, Status status)
    {
        HashMap observersCopy;
        // Each map is copied under its own lock, so iteration holds no lock and is unaffected by
        // onComplete removing entries meanwhile.
        synchronized ((Map)primary)
        {
            observersCopy = new HashMap<>((Map)primary);
        }
        HashMap listenersCopy;
        synchronized ((Map)secondary)
        {
            listenersCopy = new HashMap<>((Map)secondary);
        }
        for (Map.Entry entry : (Set<Map.Entry>)observersCopy.entrySet())
        {
            if (notifyAll || (Boolean)entry.getValue())
            {
                throw new ClassCastException();
            }
        }
        // Fails each listener task whose Boolean value is true, or every task when notifyAll is
        // set, with an ApiException carrying the status; trySetException leaves tasks that are
        // already complete unchanged.
        for (Map.Entry entry : (Set<Map.Entry>)listenersCopy.entrySet())
        {
            if (!notifyAll && !(Boolean)entry.getValue())
            {
                continue;
            }
            ((TaskCompletionSource)entry.getKey()).trySetException(new ApiException(status));
        }
    }

    /**
     * Appends EXIF-style entries to the shared metadata builder from the TotalCaptureResult in
     * secondary.
     */
    @Override
    final public void addCaptureMetadata(MetadataBuilder metadata)
    {
        CaptureResult result = (TotalCaptureResult)secondary;
        // The default implementation runs first, and the entries below are added after whatever it
        // contributed.
        CaptureInfoSource.super.addCaptureMetadata(metadata);
        // Reading the orientation can throw BufferUnderflowException; it is logged and only the
        // orientation is skipped, while the rest continues.
        try
        {
            Integer orientation = result.get(CaptureResult.JPEG_ORIENTATION);
            if (orientation != null)
            {
                metadata.setOrientation(orientation);
            }
        }
        catch (BufferUnderflowException e)
        {
            Log.w("C2CameraCaptureResult", "Failed to get JPEG orientation.");
        }
        // The sensor reports nanoseconds, which are divided by one second in nanoseconds; for
        // example 10,000,000 ns becomes "0.01".
        Long exposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        ArrayList entries = metadata.entries;
        if (exposureTime != null)
        {
            metadata.putEntry
            (
                "ExposureTime",
                String.valueOf((double)exposureTime.longValue() / TimeUnit.SECONDS.toNanos(1L)),
                entries
            );
        }
        Float fNumber = result.get(CaptureResult.LENS_APERTURE);
        if (fNumber != null)
        {
            metadata.putEntry("FNumber", String.valueOf(fNumber.floatValue()), entries);
        }
        Integer sensorSensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY);
        if (sensorSensitivity != null)
        {
            // The boost is divided by 100 and truncated to an int before multiplying: sensitivity
            // 400 with boost 150 gives 1.5, truncated to 1, so ISO 400; boost 200 gives 800. The
            // value is capped at 65535.
            Integer postRawBoost = result.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST);
            int isoValue = postRawBoost != null
                ? sensorSensitivity.intValue() * (int)(postRawBoost.intValue() / 100.0F)
                : sensorSensitivity;
            metadata.putEntry("SensitivityType", String.valueOf(3), entries);
            metadata.putEntry
            (
                "PhotographicSensitivity",
                String.valueOf(Math.min(65535, isoValue)),
                entries
            );
        }
        Float focalLength = result.get(CaptureResult.LENS_FOCAL_LENGTH);
        if (focalLength != null)
        {
            // Written as a rational over 1000 with truncation; 4.5 mm becomes "4500/1000".
            metadata.putEntry("FocalLength", ((long)(focalLength * 1000.0F)) + "/1000", entries);
        }
        Integer whiteBalance = result.get(CaptureResult.CONTROL_AWB_MODE);
        if (whiteBalance != null)
        {
            // AWB off maps to manual white balance, anything else to auto.
            int resultWhiteBalance = WhiteBalances.ordinal(whiteBalance.intValue() == 0 ? 2 : 1);
            String value;
            // Ordinal 0 and 1 become "0" and "1"; any other ordinal passes null to putEntry.
            switch (resultWhiteBalance)
            {
                case 0:
                {
                    value = String.valueOf(0);
                    break;
                }
                case 1:
                {
                    value = String.valueOf(1);
                    break;
                }
                default:
                {
                    value = null;
                }
            }
            metadata.putEntry("WhiteBalance", value, entries);
        }
    }

    @Override
    final public CameraSession getCameraSession()
    {
        return (CameraSession)primary;
    }

    /**
     * Returns -1 when the result carries no sensor timestamp.
     */
    @Override
    final public long getTimestamp()
    {
        Long timestampL = ((TotalCaptureResult)secondary).get(CaptureResult.SENSOR_TIMESTAMP);
        if (timestampL == null)
        {
            return -1L;
        }
        return timestampL;
    }

    @Override
    final public void onComplete(Task requestHandle)
    {
        ((Map)((DeviceHelper)secondary).secondary).remove((TaskCompletionSource)primary);
    }

    /**
     * Maps the camera2 AWB state integer onto the AwbState enum, with 1 becoming METERING; a
     * missing key or an unlisted value gives UNKNOWN, and unlisted values are logged.
     */
    @Override
    final public AwbState getAwbState()
    {
        Integer awbState = ((TotalCaptureResult)secondary).get(CaptureResult.CONTROL_AWB_STATE);
        if (awbState == null)
        {
            return AwbState.UNKNOWN;
        }
        switch (awbState)
        {
            case 0:
            {
                return AwbState.INACTIVE;
            }
            case 1:
            {
                return AwbState.METERING;
            }
            case 2:
            {
                return AwbState.CONVERGED;
            }
            case 3:
            {
                return AwbState.LOCKED;
            }
            default:
            {
                Log.i("C2CameraCaptureResult", "Undefined awb state: " + awbState);
                return AwbState.UNKNOWN;
            }
        }
    }

    @Override
    final public Object getSpannableText()
    {
        // Null until setSpan2 has created the spannable text.
        return (SpannableText)primary;
    }

    /**
     * Maps the flash state to small ints: missing gives 1, 0 and 1 give 2, 2 gives 3, 3 and 4 give
     * 4, and any other value is logged and gives 1.
     */
    @Override
    final public int getFlashState()
    {
        Integer flashState = ((TotalCaptureResult)secondary).get(CaptureResult.FLASH_STATE);
        if (flashState == null)
        {
            return 1;
        }
        switch (flashState)
        {
            case 0:
            case 1:
            {
                return 2;
            }
            case 2:
            {
                return 3;
            }
            case 3:
            case 4:
            {
                return 4;
            }
            default:
            {
                Log.i("C2CameraCaptureResult", "Undefined flash state: " + flashState);
                return 1;
            }
        }
    }

    @Override
    final public CaptureResult getCaptureResult()
    {
        return (TotalCaptureResult)secondary;
    }

    @Override
    final public boolean setSpan2(CharSequence text, int start, int end, SpanOptions options)
    {
        // When bit 4 of the options flags is set, the span is skipped but the call still reports
        // true.
        if ((options.flags & 4) > 0)
        {
            return true;
        }
        // The text is wrapped only on the first call; later calls reuse the stored spannable and
        // ignore their text argument. A Spannable is used as is, while other text is copied into a
        // SpannableString.
        if ((SpannableText)primary == null)
        {
            primary = new SpannableText(text instanceof Spannable ? (Spannable)text : new SpannableString(text));
        }
        // Each call adds a new adapter span over start–end; both return paths give true.
        SpanAdapter spanAdapter = new SpanAdapter(options);
        ((SpannableText)primary).setSpan(spanAdapter, start, end, 33);
        return true;
    }

    /**
     * Maps the camera2 AF state to AfState, with 1 and 3 both SCANNING; a missing key or an
     * unlisted value gives UNKNOWN.
     */
    @Override
    final public AfState getAfState()
    {
        Integer afState = ((TotalCaptureResult)secondary).get(CaptureResult.CONTROL_AF_STATE);
        if (afState == null)
        {
            return AfState.UNKNOWN;
        }
        switch (afState)
        {
            case 0:
            {
                return AfState.INACTIVE;
            }
            case 1:
            case 3:
            {
                return AfState.SCANNING;
            }
            case 2:
            {
                return AfState.PASSIVE_FOCUSED;
            }
            case 4:
            {
                return AfState.LOCKED_FOCUSED;
            }
            case 5:
            {
                return AfState.LOCKED_NOT_FOCUSED;
            }
            case 6:
            {
                return AfState.PASSIVE_NOT_FOCUSED;
            }
            default:
            {
                Log.i("C2CameraCaptureResult", "Undefined af state: " + afState);
                return AfState.UNKNOWN;
            }
        }
    }

    /**
     * Maps the camera2 AE state to AeState, with 1 and 5 both SEARCHING; a missing key or an
     * unlisted value gives UNKNOWN.
     */
    @Override
    final public AeState getAeState()
    {
        Integer aeState = ((TotalCaptureResult)secondary).get(CaptureResult.CONTROL_AE_STATE);
        if (aeState == null)
        {
            return AeState.UNKNOWN;
        }
        switch (aeState)
        {
            case 0:
            {
                return AeState.INACTIVE;
            }
            case 1:
            case 5:
            {
                return AeState.SEARCHING;
            }
            case 2:
            {
                return AeState.CONVERGED;
            }
            case 3:
            {
                return AeState.LOCKED;
            }
            case 4:
            {
                return AeState.FLASH_REQUIRED;
            }
            default:
            {
                Log.i("C2CameraCaptureResult", "Undefined ae state: " + aeState);
                return AeState.UNKNOWN;
            }
        }
    }

    @Override
    final public Object transform(SaverScope valueKey, Object value)
    {
        // Delegates directly to the two-argument function stored in primary.
        return ((Function2)primary).invoke(valueKey, value);
    }

    @Override
    final public Object collect(FlowCollector downstream, Continuation continuation)
    {
        // A fresh ref per collection means concurrent collectors do not share this signal.
        Ref.ObjectRef signal = new Ref.ObjectRef();
        FlowEmitter collector = new FlowEmitter(signal, downstream, (SharedFlowSlot)secondary);
        Object collectResult = ((Flow)primary).collect(collector, continuation);
        // Passing COROUTINE_SUSPENDED back tells the caller the collection is suspended; otherwise
        // it completed synchronously and Unit is returned.
        if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED)
        {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    @Override
    final public void requestLocationUpdates(Object client, Object completion)
    {
        TaskCompletionSource callback = (TaskCompletionSource)completion;
        FusedLocationClient fusedLocationClient = (FusedLocationClient)client;
        ClientHolder clientHolder = (ClientHolder)primary;
        LocationRequest locationRequest = (LocationRequest)secondary;
        // The location key comes from the holder's current subscription and must be non-null
        // before registration.
        Subscription subscription = clientHolder.getState();
        LocationKey relay = (LocationKey)subscription.key;
        Objects.requireNonNull(relay);
        // The callback-based request is used only when the service lists
        // "location_updates_with_callback" at version 1 or later; a null feature list means the
        // older request.
        Feature[] featureArray = fusedLocationClient.getFeatures();
        boolean withCallback;
        if (featureArray != null)
        {
            int fIndex = 0;
            Feature feat;
            while (true)
            {
                if (fIndex >= featureArray.length)
                {
                    feat = null;
                    break;
                }
                feat = featureArray[fIndex];
                if ("location_updates_with_callback".equals(feat.getName()))
                {
                    break;
                }
                fIndex++;
            }
            withCallback = feat != null && feat.getVersion() >= 1L;
        }
        else
        {
            withCallback = false;
        }
        SimpleArrayMap locationMap = fusedLocationClient.locationMap;
        // The whole lookup, binder replacement and transaction run under the client's map lock, so
        // two calls for the same key cannot create two binders.
        synchronized (locationMap)
        {
            CallbackBinder existing = (CallbackBinder)fusedLocationClient.locationMap.get(relay);
            CallbackBinder callbackBinder;
            // On the older path an existing binder is reused: its holder is pointed at the new
            // subscription and the previous one loses its callback and key. existing is then
            // nulled, so it is not sent as a second binder.
            if (existing != null && !withCallback)
            {
                ClientHolder holder = existing.holder;
                synchronized (holder)
                {
                    Subscription previous = (Subscription)holder.state;
                    if (previous != subscription)
                    {
                        previous.callback = null;
                        previous.key = null;
                        holder.state = subscription;
                    }
                    callbackBinder = existing;
                    existing = null;
                }
            }
            else
            {
                // The map entry is replaced, but on the callback path existing still refers to any
                // previous binder, which is written next to the new one below.
                callbackBinder = new CallbackBinder(clientHolder);
                fusedLocationClient.locationMap.put(relay, callbackBinder);
            }
            if (withCallback)
            {
                Transactor iLocationManager = (ServiceBinder)fusedLocationClient.getService();
                int requestHashCode = System.identityHashCode(relay.target);
                // The request id is the key's name plus the identity hash of its target, for
                // example "name@12345".
                String requestId = relay.name + "@" + requestHashCode;
                ResultPublisher iStatusCallback = new ResultPublisher(null, callback);
                // Fields are written in the order the service reads them, since a Parcel is
                // consumed sequentially: a presence int, the numbered section, a presence int plus
                // the LocationRequest, then the status callback binder.
                Parcel parcel = iLocationManager.obtainParcel();
                parcel.writeInt(1);
                int section = MathUtils.beginSection(parcel, 20293);
                MathUtils.writeFieldHeader(parcel, 1, 4);
                parcel.writeInt(2);
                MathUtils.writeBinder(parcel, 2, existing);
                MathUtils.writeBinder(parcel, 3, callbackBinder);
                MathUtils.writeString(parcel, 6, requestId);
                MathUtils.endSection(parcel, section);
                parcel.writeInt(1);
                locationRequest.writeToParcel(parcel, 0);
                parcel.writeStrongBinder(iStatusCallback);
                iLocationManager.transactVoid(parcel, 88);
            }
            else
            {
                Transactor iLocationManager = (ServiceBinder)fusedLocationClient.getService();
                // The older path wraps the request in the internal form and sends the callback
                // binders in numbered fields 5 and 6 instead.
                LocationRequestInternal locationRequestCopy = new LocationRequestInternal
                (
                    locationRequest,
                    null,
                    false,
                    false,
                    false,
                    false,
                    Long.MAX_VALUE
                );
                IBinder iBinder = new LocationCallbackStub(callback, callbackBinder);
                int requestHashCode = System.identityHashCode(relay.target);
                String requestId = relay.name + "@" + requestHashCode;
                int interfaceCode = CallbackBinder.CODE;
                // queryLocalInterface returns the in-process implementation when one exists;
                // otherwise a proxy is built around the binder.
                IInterface iInterface2 = callbackBinder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
                IInterface iCallback;
                if (iInterface2 instanceof LocationCallback)
                {
                    iCallback = (LocationCallback)iInterface2;
                }
                else
                {
                    iCallback = new LocationCallbackProxy(callbackBinder, "com.google.android.gms.location.ILocationCallback", 1);
                }
                IInterface iInterface3 = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
                IInterface iFusedLocationProviderCallback;
                if (iInterface3 instanceof FusedLocationCallback)
                {
                    iFusedLocationProviderCallback = (FusedLocationCallback)iInterface3;
                }
                else
                {
                    iFusedLocationProviderCallback = new FusedLocationCallbackProxy(iBinder,
                        "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 1);
                }
                Parcel parcel = iLocationManager.obtainParcel();
                parcel.writeInt(1);
                int section = MathUtils.beginSection(parcel, 20293);
                MathUtils.writeFieldHeader(parcel, 1, 4);
                parcel.writeInt(1);
                MathUtils.writeParcelable(parcel, 2, locationRequestCopy, 0);
                MathUtils.writeBinder(parcel, 5, iCallback == null ? null : iCallback.asBinder());
                MathUtils.writeBinder(parcel, 6, iFusedLocationProviderCallback == null ? null : iFusedLocationProviderCallback.asBinder());
                MathUtils.writeString(parcel, 8, requestId);
                MathUtils.endSection(parcel, section);
                iLocationManager.transactVoid(parcel, 59);
            }
        }
    }

    /**
     * Requires an attached node; TreeSet.add ignores a node that DepthComparator ranks equal to
     * one already present.
     */
    final public void addNode(LayoutNode layoutNode)
    {
        if (!layoutNode.isAttached())
        {
            Preconditions.fail("DepthSortedSet.add called on an unattached node");
            throw null;
        }
        ((TreeSet)secondary).add(layoutNode);
    }

    /**
     * With requireContains the node is added to both sets. Otherwise it goes only into the
     * secondary-side set, and only if the primary-side set does not hold it: a node already in
     * primary's set is left alone.
     */
    final public void updateNode(LayoutNode layoutNode, boolean requireContains)
    {
        DeviceHelper helper = (DeviceHelper)secondary;
        DeviceHelper other = (DeviceHelper)primary;
        if (requireContains)
        {
            other.addNode(layoutNode);
            helper.addNode(layoutNode);
        }
        else if (!((TreeSet)other.secondary).contains(layoutNode))
        {
            helper.addNode(layoutNode);
        }
    }

    final public void appendParam(Object value, String key)
    {
        // Builds "key=value" with string concatenation, so appendParam(3, "size") stores "size=3"
        // and a null value becomes "null".
        String parameter = key + "=" + value;
        ((ArrayList)primary).add(parameter);
    }

    final public void applyDrawableTint()
    {
        ImageView view = (ImageView)primary;
        Drawable drawable = view.getDrawable();
        if (drawable != null)
        {
            // Applies the tint with the view's current drawable state; nothing happens while
            // either the drawable or the TintInfo is null.
            TintInfo tint = (TintInfo)secondary;
            if (tint != null)
            {
                TintApplier.applyTint
                (
                    drawable,
                    tint,
                    view.getDrawableState()
                );
            }
        }
    }

    @Override
    final public String toString()
    {
        switch (tag)
        {
            case 5:
            {
                return ((TreeSet)secondary).toString();
            }

            // Renders the described object's simple class name and the collected parameters, for
            // example "Foo{w=4, h=3}"; 100 is only the builder's starting capacity.
            case 18:
            {
                StringBuilder sb = new StringBuilder(100);
                sb
                    .append(secondary.getClass().getSimpleName())
                    .append('{');

                ArrayList list = (ArrayList)primary;
                int listSize = list.size();
                for (int i = 0; i < listSize; i++)
                {
                    sb.append((String)list.get(i));
                    if (i < listSize - 1)
                    {
                        sb.append(", ");
                    }
                }

                return sb.append('}').toString();
            }

            default:
            {
                return super.toString();
            }
        }
    }

    final public void vibrateError()
    {
        // Alternating off/on durations starting with no delay give three 50 ms pulses separated by
        // 30 ms gaps, 210 ms in all, at amplitude 150; -1 means the waveform does not repeat.
        long[] timings = new long[]{0L, 50L, 30L, 50L, 30L, 50L};
        int[] amplitudes = new int[]{0, 150, 0, 150, 0, 150};
        VibrationEffect pattern = VibrationEffect.createWaveform(timings, amplitudes, -1);
        vibrate(pattern);
    }

    @Override
    final public void onFailure(Throwable error)
    {
        // Tags 1 and 2 only log. Every other tag completes the future held in primary with the
        // error.
        switch (tag)
        {
            case 1:
            {
                int target = ((ProcessorNode)primary).target;
                // A cancellation for target 2 is logged at debug level; any other failure is
                // logged as an error with the described target.
                if (target == 2 && error instanceof CancellationException)
                {
                    Log.d("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                }
                else
                {
                    Log.e
                    (
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + Utils.describeTarget(target),
                        error
                    );
                }
                return;
            }

            case 2:
            {
                int target = ((ProcessorNode)primary).target;
                if (target == 2 && error instanceof CancellationException)
                {
                    Log.d("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                }
                else
                {
                    Log.e
                    (
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + Utils.describeTarget(target),
                        error
                    );
                }
                return;
            }

            default:
            {
                ((CallbackToFutureAdapter.Completer)primary).setException(error);
                return;
            }
        }
    }

    /**
     * Maps the AF mode to small ints: missing gives 1, 0 and 5 give 2, 1 and 2 give 3, 3 and 4
     * give 4, and any other value is logged and gives 1.
     */
    final public int getAfMode()
    {
        Integer afMode = ((TotalCaptureResult)secondary).get(CaptureResult.CONTROL_AF_MODE);
        if (afMode == null)
        {
            return 1;
        }
        switch (afMode)
        {
            case 0:
            case 5:
            {
                return 2;
            }
            case 1:
            case 2:
            {
                return 3;
            }
            case 3:
            case 4:
            {
                return 4;
            }
            default:
            {
                Log.i("C2CameraCaptureResult", "Undefined af mode: " + afMode);
                return 1;
            }
        }
    }

    @Override
    final public void onSuccess(Object imageReferenceL)
    {
        switch (tag)
        {
            case 1:
            {
                OutputSurface imageReference = (OutputSurface)imageReferenceL;
                FrameProcessor imageCaptureSession = (FrameProcessor)((DrawContext)secondary).context;
                // When the processor is already closed, the surface is closed at once so it is not
                // left open.
                if (imageCaptureSession.closed.get())
                {
                    imageReference.close();
                }
                else
                {
                    CameraTask task = new CameraTask(imageCaptureSession, 2, imageReference);
                    Objects.requireNonNull(imageReference);
                    // Otherwise the surface is handed to the processor as a task, with a close
                    // action registered alongside it.
                    imageCaptureSession.addListener(task, new CloseAction(1, imageReference));
                }
                return;
            }

            case 2:
            {
                OutputSurface imageReference = (OutputSurface)imageReferenceL;
                DualProcessor imageAnalysisQueue = (DualProcessor)((QueueHolder)secondary).queue;
                if (imageAnalysisQueue.closed.get())
                {
                    imageReference.close();
                }
                else
                {
                    CameraTask task = new CameraTask(imageAnalysisQueue, 6, imageReference);
                    Objects.requireNonNull(imageReference);
                    imageAnalysisQueue.addListener(task, new CloseAction(1, imageReference));
                }
                return;
            }

            default:
            {
                ((CallbackToFutureAdapter.Completer)primary).set(secondary);
                return;
            }
        }
    }

    /**
     * True when either of the paired tag-5 sets built by the tag-6 constructor holds at least one
     * node.
     */
    final public boolean hasNodes()
    {
        return !(
            ((TreeSet)((DeviceHelper)secondary).secondary).isEmpty() &&
                ((TreeSet)((DeviceHelper)primary).secondary).isEmpty()
        );
    }
}
