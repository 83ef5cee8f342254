// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime, not served): the base of
// every generated *Binding class. It finds the layout's views (mapBindings: root tag
// "layout/<name>_0", "binding_N" tags, ids from sViewsWithIds, <include>d layouts through
// IncludedLayouts), keeps the binding on its root view, watches Observable and LiveData fields and
// runs the generated executeBindings on the main thread when something changed.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {

    /**
     * View tag key under which a root view keeps its binding. Views accept only keys outside the
     * framework's package; 0x7e is neither the framework (0x01) nor the app (0x7f), so no resource
     * id can be equal to it.
     */
    private static final int BINDING_TAG_KEY = 0x7e0d0b01;

    private static final String LAYOUT_TAG_PREFIX = "layout";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mRegisteringLiveData;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object component) {
        if (component == null) {
            return null;
        }
        if (!(component instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an"
                    + " instance of DataBindingComponent");
        }
        return (DataBindingComponent) component;
    }

    // ---- what the generated subclasses implement ----

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** True while some change has not yet been written to the views. */
    public abstract boolean hasPendingBindings();

    /**
     * Sets the layout variable with the given BR id; false if the layout has no such variable.
     * Bindings of layouts without variables need not override it.
     */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Writes the dirty expressions to the views. */
    protected abstract void executeBindings();

    /** A watched field (slot localFieldId) changed; returns true if that dirtied the binding. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // ---- public API ----

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * LiveData fields are observed only while an owner is set, within its lifecycle; setting an
     * owner (re)observes the LiveData fields already registered.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        mLifecycleOwner = lifecycleOwner;
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Writes pending changes to the views now (on the calling thread, which must be the UI thread). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /** Stops watching all fields and forgets the binding on its root view. */
    public void unbind() {
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setTarget(null);
            }
        }
        if (mRoot.getTag(BINDING_TAG_KEY) == this) {
            mRoot.setTag(BINDING_TAG_KEY, null);
        }
    }

    // ---- used by the generated code ----

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    /** Runs a child (included) binding's pending work inside the parent's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** An included layout's binding: its rebinds run through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(BINDING_TAG_KEY, this);
        }
    }

    /** The binding whose root this view is, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /** Watches an Observable in slot localFieldId (null stops watching); true if the target changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateSlot(localFieldId, observable, false);
    }

    /** Watches a LiveData in slot localFieldId (null stops watching); true if the target changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mRegisteringLiveData = true;
        try {
            return updateSlot(localFieldId, observable, true);
        } finally {
            mRegisteringLiveData = false;
        }
    }

    private boolean updateSlot(int localFieldId, Object target, boolean liveData) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.target == target) {
            return false;
        }
        if (listener != null) {
            listener.setTarget(null);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (target == null) {
            return true;
        }
        listener = new FieldListener(this, localFieldId, liveData);
        mLocalFieldObservers[localFieldId] = listener;
        listener.setLifecycleOwner(mLifecycleOwner);
        listener.setTarget(target);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mRegisteringLiveData) {
            // The value LiveData hands over on observe() is the one being read right now.
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), root, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /**
     * Walks the tree under root and returns the bound views by slot: the root (tag
     * "layout/<name>_0") in slot 0, views tagged "binding_N" in slot N, views whose id is in
     * viewsWithIds in the slot given there, and for each include listed in includes the binding of
     * the included layout (its root tagged "layout/<included name>_0") in the include's slot. The
     * inside of an included layout belongs to its own binding and is not walked.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        new TreeMapper(bindingComponent, bindings, includes, viewsWithIds).map(root, true, 0);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        TreeMapper mapper = new TreeMapper(bindingComponent, bindings, includes, viewsWithIds);
        for (View root : roots) {
            mapper.map(root, true, 0);
        }
        return bindings;
    }

    private static final class TreeMapper {
        final DataBindingComponent component;
        final Object[] bindings;
        final IncludedLayouts includes;
        final SparseIntArray viewsWithIds;
        final boolean[][] includeUsed;

        TreeMapper(DataBindingComponent component, Object[] bindings, IncludedLayouts includes,
                SparseIntArray viewsWithIds) {
            this.component = component;
            this.bindings = bindings;
            this.includes = includes;
            this.viewsWithIds = viewsWithIds;
            includeUsed = new boolean[includes == null ? 0 : includes.layouts.length][];
            for (int i = 0; i < includeUsed.length; i++) {
                String[] names = includes.layouts[i];
                includeUsed[i] = new boolean[names == null ? 0 : names.length];
            }
        }

        /** enclosingSlot: slot of the nearest bound ancestor, whose includes a child may be. */
        void map(View view, boolean isRoot, int enclosingSlot) {
            if (!isRoot && getBinding(view) != null) {
                return;
            }
            int slot = -1;
            Object tag = view.getTag();
            if (tag instanceof String) {
                String text = (String) tag;
                if (isRoot && text.startsWith(LAYOUT_TAG_PREFIX)) {
                    int underscore = text.lastIndexOf('_');
                    slot = parseSlot(text, underscore + 1);
                    if (slot < 0) {
                        slot = 0;
                    }
                } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                    slot = parseSlot(text, BINDING_TAG_PREFIX.length());
                }
            }
            if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = view;
            }
            int id = view.getId();
            if (viewsWithIds != null && id != View.NO_ID) {
                int idSlot = viewsWithIds.get(id, -1);
                if (idSlot >= 0 && idSlot < bindings.length) {
                    if (bindings[idSlot] == null) {
                        bindings[idSlot] = view;
                    }
                    if (slot < 0) {
                        slot = idSlot;
                    }
                }
            }
            if (!(view instanceof ViewGroup)) {
                return;
            }
            int parentSlot = slot >= 0 ? slot : enclosingSlot;
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                if (!bindInclude(child, parentSlot)) {
                    map(child, false, parentSlot);
                }
            }
        }

        /** Binds child as an included layout if its tag names one of the includes; true if it did. */
        private boolean bindInclude(View child, int parentSlot) {
            if (includes == null || !(child.getTag() instanceof String)) {
                return false;
            }
            String tag = (String) child.getTag();
            int slash = tag.indexOf('/');
            if (!tag.startsWith(LAYOUT_TAG_PREFIX) || slash < 0 || !tag.endsWith("_0")) {
                return false;
            }
            String name = tag.substring(slash + 1, tag.length() - 2);
            // The includes of the enclosing bound view first, then those listed under any other.
            int owner = findInclude(parentSlot, name);
            int entry = owner < 0 ? -1 : indexOf(owner, name);
            if (owner < 0) {
                for (int i = 0; i < includeUsed.length && entry < 0; i++) {
                    entry = indexOf(i, name);
                    owner = i;
                }
            }
            if (entry < 0) {
                return false;
            }
            includeUsed[owner][entry] = true;
            int slot = includes.indexes[owner][entry];
            int layoutId = includes.layoutIds[owner][entry];
            bindings[slot] = DataBindingUtil.bind(component, child, layoutId);
            return true;
        }

        private int findInclude(int owner, String name) {
            return owner >= 0 && owner < includeUsed.length && indexOf(owner, name) >= 0 ? owner : -1;
        }

        private int indexOf(int owner, String name) {
            String[] names = includes.layouts[owner];
            if (names == null) {
                return -1;
            }
            for (int i = 0; i < names.length; i++) {
                if (!includeUsed[owner][i] && name.equals(names[i])) {
                    return i;
                }
            }
            return -1;
        }

        private static int parseSlot(String text, int start) {
            if (start <= 0 || start >= text.length()) {
                return -1;
            }
            int value = 0;
            for (int i = start; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c < '0' || c > '9') {
                    return -1;
                }
                value = value * 10 + (c - '0');
            }
            return value;
        }
    }

    /** The <include>s of a layout: for the bound view in slot N, the included layouts' names, slots and ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Watches one field slot: an Observable through a property callback, or a LiveData through an
     * Observer bound to the lifecycle owner. Holds the binding weakly, so a long-lived field does not
     * keep a finished screen alive.
     */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback
            implements Observer<Object> {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final boolean liveData;
        Object target;
        LifecycleOwner owner;

        FieldListener(ViewDataBinding binding, int localFieldId, boolean liveData) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.liveData = liveData;
        }

        void setTarget(Object newTarget) {
            if (target != null) {
                if (liveData) {
                    ((LiveData<?>) target).removeObserver(this);
                } else {
                    ((Observable) target).removeOnPropertyChangedCallback(this);
                }
            }
            target = newTarget;
            if (target != null) {
                if (!liveData) {
                    ((Observable) target).addOnPropertyChangedCallback(this);
                } else if (owner != null) {
                    ((LiveData<?>) target).observe(owner, this);
                }
            }
        }

        void setLifecycleOwner(LifecycleOwner newOwner) {
            if (!liveData) {
                return;
            }
            Object current = target;
            setTarget(null);
            owner = newOwner;
            setTarget(current);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            notifyBinding(sender, propertyId);
        }

        @Override
        public void onChanged(Object value) {
            notifyBinding(target, 0);
        }

        private void notifyBinding(Object source, int fieldId) {
            ViewDataBinding owningBinding = binding.get();
            if (owningBinding == null) {
                setTarget(null);
                return;
            }
            if (source == target) {
                owningBinding.handleFieldChange(localFieldId, source, fieldId);
            }
        }
    }
}
