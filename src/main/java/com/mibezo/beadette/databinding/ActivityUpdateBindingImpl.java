/*
 * Binds the update screen's layout to an UpdateViewModel so that each of the form's text fields
 * reports edits to a TextWatcher held by the view model, and the save button forwards clicks to
 * the view model's onUpdateClick. The constructor resolves all 63 views from the inflated layout
 * and clears their binding tags, then requests a first bind. Later, setViewModel or invalidateAll
 * set bits in the shared mDirtyFlags and ask for a rebind. executeBindings takes those bits, reads
 * the view model's watchers and click handler, and attaches them to the views. The flags are only
 * read or written while holding this object's lock.
 */
package com.mibezo.beadette.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibezo.beadette.R;
import com.mibezo.beadette.ui.activities.update_activity.UpdateViewModel;

/**
 * Holds the 63 view references that the superclass constructor receives, plus the root layout, the
 * dirty flags and a reusable click forwarder.
 */
public class ActivityUpdateBindingImpl extends ActivityUpdateBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array, for the views that carry no binding
     * expression of their own (placeholders, lists, the image and the currency list), so
     * mapBindings can find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.image_view is stored at slot 29, and the constructor later casts
        // bindings[29] to ImageView. Slots 29 to 62 come from this table, while slots 0 to 28 are
        // found through their binding tags.
        sViewsWithIds.put(R.id.image_view, 29);
        sViewsWithIds.put(R.id.category_placeholder, 30);
        sViewsWithIds.put(R.id.categories_list, 31);
        sViewsWithIds.put(R.id.subcategory_placeholder, 32);
        sViewsWithIds.put(R.id.subcategories_list, 33);
        sViewsWithIds.put(R.id.name_placeholder, 34);
        sViewsWithIds.put(R.id.supplier_placeholder, 35);
        sViewsWithIds.put(R.id.supplier_item_number_placeholder, 36);
        sViewsWithIds.put(R.id.sku_placeholder, 37);
        sViewsWithIds.put(R.id.cgs_placeholder, 38);
        sViewsWithIds.put(R.id.quantity_placeholder, 39);
        sViewsWithIds.put(R.id.size_width_placeholder, 40);
        sViewsWithIds.put(R.id.size_height_placeholder, 41);
        sViewsWithIds.put(R.id.weight_placeholder, 42);
        sViewsWithIds.put(R.id.shape_placeholder, 43);
        sViewsWithIds.put(R.id.finish_placeholder, 44);
        sViewsWithIds.put(R.id.material_placeholder, 45);
        sViewsWithIds.put(R.id.material_2_placeholder, 46);
        sViewsWithIds.put(R.id.material_3_placeholder, 47);
        sViewsWithIds.put(R.id.color_placeholder, 48);
        sViewsWithIds.put(R.id.color_2_placeholder, 49);
        sViewsWithIds.put(R.id.color_3_placeholder, 50);
        sViewsWithIds.put(R.id.natural_placeholder, 51);
        sViewsWithIds.put(R.id.solid_placeholder, 52);
        sViewsWithIds.put(R.id.texture_placeholder, 53);
        sViewsWithIds.put(R.id.hole_size_placeholder, 54);
        sViewsWithIds.put(R.id.grade_placeholder, 55);
        sViewsWithIds.put(R.id.bail_placeholder, 56);
        sViewsWithIds.put(R.id.loop_orientation_placeholder, 57);
        sViewsWithIds.put(R.id.desc_placeholder, 58);
        sViewsWithIds.put(R.id.product_type_placeholder, 59);
        sViewsWithIds.put(R.id.price_placeholder, 60);
        sViewsWithIds.put(R.id.currency_placeholder, 61);
        sViewsWithIds.put(R.id.currency_list, 62);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Kept across rebinds so that a new view model only swaps the target inside one
     * OnClickListenerImpl instead of allocating a new listener each pass.
     */
    private OnClickListenerImpl mViewModelOnUpdateClickAndroidViewViewOnClickListener;

    /**
     * The 63 passed to mapBindings is the array length, covering slots 0 through 62. Both the
     * tagged views and the ids in sViewsWithIds must fall inside that range.
     */
    public ActivityUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding watches, which matches
        // onFieldChange never reacting. The casts must follow the exact parameter order of the
        // superclass constructor. A slot cast to the wrong widget type fails with a
        // ClassCastException when the layout is inflated.
        super(bindingComponent, root, 0
            , (EditText) bindings[23]
            , (TextView) bindings[56]
            , (Button) bindings[28]
            , (Spinner) bindings[31]
            , (TextView) bindings[30]
            , (EditText) bindings[5]
            , (TextView) bindings[38]
            , (EditText) bindings[16]
            , (TextView) bindings[49]
            , (EditText) bindings[17]
            , (TextView) bindings[50]
            , (EditText) bindings[15]
            , (TextView) bindings[48]
            , (AppCompatSpinner) bindings[62]
            , (TextView) bindings[61]
            , (EditText) bindings[25]
            , (TextView) bindings[58]
            , (EditText) bindings[11]
            , (TextView) bindings[44]
            , (EditText) bindings[22]
            , (TextView) bindings[55]
            , (EditText) bindings[21]
            , (TextView) bindings[54]
            , (ImageView) bindings[29]
            , (EditText) bindings[24]
            , (TextView) bindings[57]
            , (EditText) bindings[13]
            , (TextView) bindings[46]
            , (EditText) bindings[14]
            , (TextView) bindings[47]
            , (EditText) bindings[12]
            , (TextView) bindings[45]
            , (EditText) bindings[1]
            , (TextView) bindings[34]
            , (EditText) bindings[18]
            , (TextView) bindings[51]
            , (EditText) bindings[27]
            , (TextView) bindings[60]
            , (EditText) bindings[26]
            , (TextView) bindings[59]
            , (EditText) bindings[6]
            , (TextView) bindings[39]
            , (EditText) bindings[10]
            , (TextView) bindings[43]
            , (EditText) bindings[8]
            , (TextView) bindings[41]
            , (EditText) bindings[7]
            , (TextView) bindings[40]
            , (EditText) bindings[4]
            , (TextView) bindings[37]
            , (EditText) bindings[19]
            , (TextView) bindings[52]
            , (Spinner) bindings[33]
            , (TextView) bindings[32]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[36]
            , (TextView) bindings[35]
            , (EditText) bindings[20]
            , (TextView) bindings[53]
            , (EditText) bindings[9]
            , (TextView) bindings[42]
            );
        // Clears the binding tag that the layout left on each view with an expression, once
        // mapBindings has used it to locate the view. Only views bound in executeBindings, plus
        // the root, are cleared here.
        this.bailEditText.setTag(null);
        this.buttonSave.setTag(null);
        this.cgsEditText.setTag(null);
        this.color2EditText.setTag(null);
        this.color3EditText.setTag(null);
        this.colorEditText.setTag(null);
        this.descEditText.setTag(null);
        this.finishEditText.setTag(null);
        this.gradeEditText.setTag(null);
        this.holeSizeEditText.setTag(null);
        this.loopOrientationEditText.setTag(null);
        this.material2EditText.setTag(null);
        this.material3EditText.setTag(null);
        this.materialEditText.setTag(null);
        // Slot 0 is the root ConstraintLayout. Its reference is kept here because the superclass
        // takes no parameter for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEditText.setTag(null);
        this.naturalEditText.setTag(null);
        this.priceEditText.setTag(null);
        this.productTypeEditText.setTag(null);
        this.quantityEditText.setTag(null);
        this.shapeEditText.setTag(null);
        this.sizeHeightEditText.setTag(null);
        this.sizeWidthEditText.setTag(null);
        this.skuEditText.setTag(null);
        this.solidEditText.setTag(null);
        this.supplierEditText.setTag(null);
        this.supplierItemNumberEditText.setTag(null);
        this.textureEditText.setTag(null);
        this.weightEditText.setTag(null);
        // Tags the root with this binding so the root view can later be mapped back to this
        // instance.
        setRootTag(root);
        // Starts with flag 1 set, so the first executeBindings pass attaches listeners even before
        // any view model is supplied. Until then the values it attaches are all null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them. This replaces the all-ones start
                // value with 0x2, which still falls under the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        // Only schedules a pass. The listeners are attached later, in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a new view model or a full invalidation, counts as pending until
            // executeBindings clears mDirtyFlags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((UpdateViewModel) variable);
        }
        else {
            // Any other id is rejected with false, so a caller setting a variable this layout does
            // not declare learns it was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UpdateViewModel ViewModel) {
        // The field is written outside the lock. Only the flag update below is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 0 on top of any bits already set. For example, 0x2 left by invalidateAll
            // becomes 0x3. Either bit alone is enough to pass the 0x3 check in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Reports a change to variable id 2, the same id that setVariable routes here, to anything
        // listening on this binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the superclass got a count of 0), so there is never a
     * field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A setViewModel call made during this pass
        // then sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when the view model is null, so the views below then receive null
        // watchers and a null click listener.
        TextWatcher viewModelSolidEditText = null;
        TextWatcher viewModelNaturalEditText = null;
        TextWatcher viewModelWeightEditText = null;
        TextWatcher viewModelProductTypeEditText = null;
        UpdateViewModel viewModel = mViewModel;
        TextWatcher viewModelColorEditText = null;
        TextWatcher viewModelSupplierItemNumberEditText = null;
        TextWatcher viewModelSizeHeightEditText = null;
        TextWatcher viewModelPriceEditText = null;
        TextWatcher viewModelBailEditText = null;
        TextWatcher viewModelSizeWidthEditText = null;
        TextWatcher viewModelSupplierEditText = null;
        TextWatcher viewModelMaterial3EditText = null;
        OnClickListenerImpl viewModelOnUpdateClickAndroidViewViewOnClickListener = null;
        TextWatcher viewModelCgsEditText = null;
        TextWatcher viewModelMaterial2EditText = null;
        TextWatcher viewModelDescEditText = null;
        TextWatcher viewModelMaterialEditText = null;
        TextWatcher viewModelNameEditText = null;
        TextWatcher viewModelHoleSizeEditText = null;
        TextWatcher viewModelSkuEditText = null;
        TextWatcher viewModelQuantityEditText = null;
        TextWatcher viewModelFinishEditText = null;
        TextWatcher viewModelTextureEditText = null;
        TextWatcher viewModelColor2EditText = null;
        TextWatcher viewModelLoopOrientationEditText = null;
        TextWatcher viewModelGradeEditText = null;
        TextWatcher viewModelColor3EditText = null;
        TextWatcher viewModelShapeEditText = null;

        // Mask 0x3 covers flag 0 (view model replaced) and flag 1 (full invalidation). Every read
        // depends only on the view model, so one test guards them all.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model skips every read, which leaves each local as null.
                if (viewModel != null) {
                    // read viewModel.solid_edit_text
                    viewModelSolidEditText = viewModel.solid_edit_text;
                    // read viewModel.natural_edit_text
                    viewModelNaturalEditText = viewModel.natural_edit_text;
                    // read viewModel.weight_edit_text
                    viewModelWeightEditText = viewModel.weight_edit_text;
                    // read viewModel.product_type_edit_text
                    viewModelProductTypeEditText = viewModel.product_type_edit_text;
                    // read viewModel.color_edit_text
                    viewModelColorEditText = viewModel.color_edit_text;
                    // read viewModel.supplier_item_number_edit_text
                    viewModelSupplierItemNumberEditText = viewModel.supplier_item_number_edit_text;
                    // read viewModel.size_height_edit_text
                    viewModelSizeHeightEditText = viewModel.size_height_edit_text;
                    // read viewModel.price_edit_text
                    viewModelPriceEditText = viewModel.price_edit_text;
                    // read viewModel.bail_edit_text
                    viewModelBailEditText = viewModel.bail_edit_text;
                    // read viewModel.size_width_edit_text
                    viewModelSizeWidthEditText = viewModel.size_width_edit_text;
                    // read viewModel.supplier_edit_text
                    viewModelSupplierEditText = viewModel.supplier_edit_text;
                    // read viewModel.material_3_edit_text
                    viewModelMaterial3EditText = viewModel.material_3_edit_text;
                    // read viewModel::onUpdateClick
                    if (mViewModelOnUpdateClickAndroidViewViewOnClickListener == null) {
                        // Created lazily on the first bind with a non-null view model, and then
                        // reused on later passes.
                        mViewModelOnUpdateClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same instance retargeted at this view model. The button
                    // therefore always calls whichever view model was bound most recently.
                    viewModelOnUpdateClickAndroidViewViewOnClickListener = mViewModelOnUpdateClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.cgs_edit_text
                    viewModelCgsEditText = viewModel.cgs_edit_text;
                    // read viewModel.material_2_edit_text
                    viewModelMaterial2EditText = viewModel.material_2_edit_text;
                    // read viewModel.desc_edit_text
                    viewModelDescEditText = viewModel.desc_edit_text;
                    // read viewModel.material_edit_text
                    viewModelMaterialEditText = viewModel.material_edit_text;
                    // read viewModel.name_edit_text
                    viewModelNameEditText = viewModel.name_edit_text;
                    // read viewModel.hole_size_edit_text
                    viewModelHoleSizeEditText = viewModel.hole_size_edit_text;
                    // read viewModel.sku_edit_text
                    viewModelSkuEditText = viewModel.sku_edit_text;
                    // read viewModel.quantity_edit_text
                    viewModelQuantityEditText = viewModel.quantity_edit_text;
                    // read viewModel.finish_edit_text
                    viewModelFinishEditText = viewModel.finish_edit_text;
                    // read viewModel.texture_edit_text
                    viewModelTextureEditText = viewModel.texture_edit_text;
                    // read viewModel.color_2_edit_text
                    viewModelColor2EditText = viewModel.color_2_edit_text;
                    // read viewModel.loop_orientation_edit_text
                    viewModelLoopOrientationEditText = viewModel.loop_orientation_edit_text;
                    // read viewModel.grade_edit_text
                    viewModelGradeEditText = viewModel.grade_edit_text;
                    // read viewModel.color_3_edit_text
                    viewModelColor3EditText = viewModel.color_3_edit_text;
                    // read viewModel.shape_edit_text
                    viewModelShapeEditText = viewModel.shape_edit_text;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same 0x3 test gates the writes. Each EditText gets its matching watcher from the
            // view model via addTextChangedListener, and the save button gets its click forwarder.
            this.bailEditText.addTextChangedListener(viewModelBailEditText);
            // When the view model is null, this passes null, which removes any click listener from
            // the button.
            this.buttonSave.setOnClickListener(viewModelOnUpdateClickAndroidViewViewOnClickListener);
            this.cgsEditText.addTextChangedListener(viewModelCgsEditText);
            this.color2EditText.addTextChangedListener(viewModelColor2EditText);
            this.color3EditText.addTextChangedListener(viewModelColor3EditText);
            this.colorEditText.addTextChangedListener(viewModelColorEditText);
            this.descEditText.addTextChangedListener(viewModelDescEditText);
            this.finishEditText.addTextChangedListener(viewModelFinishEditText);
            this.gradeEditText.addTextChangedListener(viewModelGradeEditText);
            this.holeSizeEditText.addTextChangedListener(viewModelHoleSizeEditText);
            this.loopOrientationEditText.addTextChangedListener(viewModelLoopOrientationEditText);
            this.material2EditText.addTextChangedListener(viewModelMaterial2EditText);
            this.material3EditText.addTextChangedListener(viewModelMaterial3EditText);
            this.materialEditText.addTextChangedListener(viewModelMaterialEditText);
            this.nameEditText.addTextChangedListener(viewModelNameEditText);
            this.naturalEditText.addTextChangedListener(viewModelNaturalEditText);
            this.priceEditText.addTextChangedListener(viewModelPriceEditText);
            this.productTypeEditText.addTextChangedListener(viewModelProductTypeEditText);
            this.quantityEditText.addTextChangedListener(viewModelQuantityEditText);
            this.shapeEditText.addTextChangedListener(viewModelShapeEditText);
            this.sizeHeightEditText.addTextChangedListener(viewModelSizeHeightEditText);
            this.sizeWidthEditText.addTextChangedListener(viewModelSizeWidthEditText);
            this.skuEditText.addTextChangedListener(viewModelSkuEditText);
            this.solidEditText.addTextChangedListener(viewModelSolidEditText);
            this.supplierEditText.addTextChangedListener(viewModelSupplierEditText);
            this.supplierItemNumberEditText.addTextChangedListener(viewModelSupplierItemNumberEditText);
            this.textureEditText.addTextChangedListener(viewModelTextureEditText);
            this.weightEditText.addTextChangedListener(viewModelWeightEditText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. It is replaced on every setValue call.
         */
        private UpdateViewModel value;
        /**
         * Returns null for a null view model, so no listener object is handed out that would
         * forward to nothing.
         */
        public OnClickListenerImpl setValue(UpdateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight to the view model's onUpdateClick. This listener is
            // only attached after setValue has been given a non-null view model.
            this.value.onUpdateClick(arg0); 
        }
    }
}
