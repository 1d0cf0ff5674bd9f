/*
 * Connects the new-item screen's layout to a NewItemViewModel. The constructor maps the inflated
 * view tree into a 63-slot array, passes those views to the superclass fields, clears their lookup
 * tags and marks the whole binding dirty. setViewModel stores the model, sets a dirty bit and
 * schedules a rebind. executeBindings later copies and clears the dirty bits under the object's
 * lock. When the model bit or the full-invalidate bit is set, it attaches the model's TextWatcher
 * fields to the 27 edit fields and sends save-button clicks through a reused OnClickListenerImpl.
 * No observable fields are tracked, so only the setters and invalidateAll start a rebind.
 */
package com.mibezo.beadette.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibezo.beadette.R;
import com.mibezo.beadette.io.model.CreateProduct;
import com.mibezo.beadette.ui.activities.new_item_activity.NewItemViewModel;

/**
 * Concrete binding: the superclass declares the view fields and the mViewModel and mCreateProduct
 * fields that this class assigns.
 */
public class ActivityNewItemBindingImpl extends ActivityNewItemBinding {

    /**
     * Null because no included layouts are described, so mapBindings has no include slots to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has an id but no binding expression to its fixed slot
     * in the bindings array. Slots 0 to 28 hold the root and the tagged views, so these ids take
     * slots 29 to 62.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with R.id.image_view lands in bindings[29], and the constructor
        // passes that slot to the superclass as its ImageView argument.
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
        // currency_list takes slot 62, the highest slot, which is why mapBindings is asked for 63
        // entries.
        sViewsWithIds.put(R.id.currency_list, 62);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private ActivityNewItemBindingImpl.OnClickListenerImpl mViewModelOnSaveClickAndroidViewViewOnClickListener;

    /**
     * Walks the view tree once through mapBindings and hands the filled array to the private
     * constructor.
     */
    public ActivityNewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 63 must equal the highest slot used plus one (62 + 1). A smaller size would leave
        // the highest ids without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * The array positions passed to super must follow the superclass constructor's parameter order
     * exactly. Many neighbouring parameters share a type, so a swapped index would still compile
     * but would wire the wrong view.
     */
    private ActivityNewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are registered, which is why
        // onFieldChange can return false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[56]
            , (android.widget.Button) bindings[28]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[49]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[50]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[62]
            , (android.widget.TextView) bindings[61]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[58]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[44]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[55]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[54]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[57]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[46]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[47]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[45]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[51]
            , (android.widget.EditText) bindings[27]
            , (android.widget.TextView) bindings[60]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[59]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[43]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[41]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[40]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[53]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[42]
        );
        // Views that carry binding expressions are located through tags during mapBindings. Once
        // they are mapped, the tags are cleared. Only the root and slots 1 to 28 get this
        // treatment; the id-only placeholder and list views are found by id and left as they are.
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
        // The root sits in slot 0 and is kept here because the superclass constructor takes no
        // argument for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Runs last so that every field is assigned before the first pass. It sets flag 0x4, which
        // passes the 0x6 check, so the first executeBindings wires listeners even before
        // setViewModel is called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, replacing any pending bits with 0x4 alone; that is enough because
     * 0x4 by itself satisfies the 0x6 mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this same lock.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // made before the pass are applied in one pass.
        requestRebind();
    }

    /**
     * Returns true between a setter or invalidateAll and the next executeBindings, because that
     * pass zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter. Id 1 goes to setCreateProduct and id 2 to
     * setViewModel; any other id returns false, telling the caller this layout has no such
     * variable. A value of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: createProduct, 2: viewModel
        if (1 == variableId) {
            setCreateProduct((CreateProduct) variable);
        }
        else if (2 == variableId) {
            setViewModel((NewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, so calling it alone
     * starts no executeBindings pass.
     */
    public void setCreateProduct(@Nullable CreateProduct CreateProduct) {
        this.mCreateProduct = CreateProduct;
    }
    /**
     * Example: with flags at 0, this call sets them to 0x2. In the next pass 0x2 & 0x6 = 0x2, so
     * both blocks in executeBindings run and the views are rewired to the new model.
     */
    public void setViewModel(@Nullable NewItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property id 2 changed; it is the same id that
        // setVariable maps to the view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always returns false: with zero local fields registered, there is never a field change to
     * act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the pass that requestRebind scheduled. It reads all model values first, then applies
     * them to the views, and both steps are gated on the same mask.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs during this pass
        // therefore sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model into a local once, so the whole pass works with one reference even if
        // setViewModel runs meanwhile.
        com.mibezo.beadette.ui.activities.new_item_activity.NewItemViewModel viewModel = mViewModel;
        // Each local starts as null and is filled only when the model is non-null; the second
        // block hands these locals to the views as they stand.
        android.text.TextWatcher etSolidviewModelSolidEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etNaturalviewModelNaturalEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etWeightviewModelWeightEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etProductTypeviewModelProductTypeEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etColorviewModelColorEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etSupplierItemNumberviewModelSupplierItemNumberEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etSizeHeightviewModelSizeHeightEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etSizeWidthviewModelSizeWidthEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etSupplierviewModelSupplierEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etMaterial3viewModelMaterial3EditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etCgsviewModelCgsEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etMaterial2viewModelMaterial2EditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etDescviewModelDescEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etMaterialviewModelMaterialEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etNameviewModelNameEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etHoleSizeviewModelHoleSizeEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etSkuviewModelSkuEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etQuantityviewModelQuantityEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etBailviewModelBailEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etFinishviewModelFinishEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etTextureviewModelTextureEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etPriceviewModelPriceEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etColor2viewModelColor2EditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etLoopOrientationviewModelLoopOrientationEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etGradeviewModelGradeEditTextAndroidTextAttrChanged = null;
        android.text.TextWatcher etColor3viewModelColor3EditTextAndroidTextAttrChanged = null;
        // Receives the shared OnClickListenerImpl, or null when the model is null, because
        // setValue returns null for a null value.
        ActivityNewItemBindingImpl.OnClickListenerImpl viewModelOnSaveClickAndroidViewViewOnClickListener = null;
        android.text.TextWatcher etShapeviewModelShapeEditTextAndroidTextAttrChanged = null;

        // 0x6 is 0x2 (view model changed) combined with 0x4 (full invalidate). Either bit means
        // every model-derived value must be read again.
        if ((dirtyFlags & 0x6L) != 0) {
            // The model's watcher fields are read directly as plain fields, not through getters.
            // The click listener is created on the first non-null pass and then reused, with only
            // its target model replaced.
            if (viewModel != null) {
                // read viewModel.solid_edit_text
                etSolidviewModelSolidEditTextAndroidTextAttrChanged = viewModel.solid_edit_text;
                // read viewModel.natural_edit_text
                etNaturalviewModelNaturalEditTextAndroidTextAttrChanged = viewModel.natural_edit_text;
                // read viewModel.weight_edit_text
                etWeightviewModelWeightEditTextAndroidTextAttrChanged = viewModel.weight_edit_text;
                // read viewModel.product_type_edit_text
                etProductTypeviewModelProductTypeEditTextAndroidTextAttrChanged = viewModel.product_type_edit_text;
                // read viewModel.color_edit_text
                etColorviewModelColorEditTextAndroidTextAttrChanged = viewModel.color_edit_text;
                // read viewModel.supplier_item_number_edit_text
                etSupplierItemNumberviewModelSupplierItemNumberEditTextAndroidTextAttrChanged = viewModel.supplier_item_number_edit_text;
                // read viewModel.size_height_edit_text
                etSizeHeightviewModelSizeHeightEditTextAndroidTextAttrChanged = viewModel.size_height_edit_text;
                // read viewModel.size_width_edit_text
                etSizeWidthviewModelSizeWidthEditTextAndroidTextAttrChanged = viewModel.size_width_edit_text;
                // read viewModel.supplier_edit_text
                etSupplierviewModelSupplierEditTextAndroidTextAttrChanged = viewModel.supplier_edit_text;
                // read viewModel.material_3_edit_text
                etMaterial3viewModelMaterial3EditTextAndroidTextAttrChanged = viewModel.material_3_edit_text;
                // read viewModel.cgs_edit_text
                etCgsviewModelCgsEditTextAndroidTextAttrChanged = viewModel.cgs_edit_text;
                // read viewModel.material_2_edit_text
                etMaterial2viewModelMaterial2EditTextAndroidTextAttrChanged = viewModel.material_2_edit_text;
                // read viewModel.desc_edit_text
                etDescviewModelDescEditTextAndroidTextAttrChanged = viewModel.desc_edit_text;
                // read viewModel.material_edit_text
                etMaterialviewModelMaterialEditTextAndroidTextAttrChanged = viewModel.material_edit_text;
                // read viewModel.name_edit_text
                etNameviewModelNameEditTextAndroidTextAttrChanged = viewModel.name_edit_text;
                // read viewModel.hole_size_edit_text
                etHoleSizeviewModelHoleSizeEditTextAndroidTextAttrChanged = viewModel.hole_size_edit_text;
                // read viewModel.sku_edit_text
                etSkuviewModelSkuEditTextAndroidTextAttrChanged = viewModel.sku_edit_text;
                // read viewModel.quantity_edit_text
                etQuantityviewModelQuantityEditTextAndroidTextAttrChanged = viewModel.quantity_edit_text;
                // read viewModel.bail_edit_text
                etBailviewModelBailEditTextAndroidTextAttrChanged = viewModel.bail_edit_text;
                // read viewModel.finish_edit_text
                etFinishviewModelFinishEditTextAndroidTextAttrChanged = viewModel.finish_edit_text;
                // read viewModel.texture_edit_text
                etTextureviewModelTextureEditTextAndroidTextAttrChanged = viewModel.texture_edit_text;
                // read viewModel.price_edit_text
                etPriceviewModelPriceEditTextAndroidTextAttrChanged = viewModel.price_edit_text;
                // read viewModel.color_2_edit_text
                etColor2viewModelColor2EditTextAndroidTextAttrChanged = viewModel.color_2_edit_text;
                // read viewModel.loop_orientation_edit_text
                etLoopOrientationviewModelLoopOrientationEditTextAndroidTextAttrChanged = viewModel.loop_orientation_edit_text;
                // read viewModel.grade_edit_text
                etGradeviewModelGradeEditTextAndroidTextAttrChanged = viewModel.grade_edit_text;
                // read viewModel.color_3_edit_text
                etColor3viewModelColor3EditTextAndroidTextAttrChanged = viewModel.color_3_edit_text;
                // read viewModel::onSaveClick
                viewModelOnSaveClickAndroidViewViewOnClickListener = (((mViewModelOnSaveClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSaveClickAndroidViewViewOnClickListener = new ActivityNewItemBindingImpl.OnClickListenerImpl()) : mViewModelOnSaveClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel.shape_edit_text
                etShapeviewModelShapeEditTextAndroidTextAttrChanged = viewModel.shape_edit_text;
            }
        }
        // Uses the same mask as the reading block, so views are touched only in passes where the
        // locals were recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            // addTextChangedListener adds the given watcher to the field's list of watchers; it
            // does not replace the ones already there.
            this.bailEditText.addTextChangedListener(etBailviewModelBailEditTextAndroidTextAttrChanged);
            // setOnClickListener replaces the button's previous listener. Passing the reused
            // instance with its updated target sends clicks to the newest model.
            this.buttonSave.setOnClickListener(viewModelOnSaveClickAndroidViewViewOnClickListener);
            this.cgsEditText.addTextChangedListener(etCgsviewModelCgsEditTextAndroidTextAttrChanged);
            this.color2EditText.addTextChangedListener(etColor2viewModelColor2EditTextAndroidTextAttrChanged);
            this.color3EditText.addTextChangedListener(etColor3viewModelColor3EditTextAndroidTextAttrChanged);
            this.colorEditText.addTextChangedListener(etColorviewModelColorEditTextAndroidTextAttrChanged);
            this.descEditText.addTextChangedListener(etDescviewModelDescEditTextAndroidTextAttrChanged);
            this.finishEditText.addTextChangedListener(etFinishviewModelFinishEditTextAndroidTextAttrChanged);
            this.gradeEditText.addTextChangedListener(etGradeviewModelGradeEditTextAndroidTextAttrChanged);
            this.holeSizeEditText.addTextChangedListener(etHoleSizeviewModelHoleSizeEditTextAndroidTextAttrChanged);
            this.loopOrientationEditText.addTextChangedListener(etLoopOrientationviewModelLoopOrientationEditTextAndroidTextAttrChanged);
            this.material2EditText.addTextChangedListener(etMaterial2viewModelMaterial2EditTextAndroidTextAttrChanged);
            this.material3EditText.addTextChangedListener(etMaterial3viewModelMaterial3EditTextAndroidTextAttrChanged);
            this.materialEditText.addTextChangedListener(etMaterialviewModelMaterialEditTextAndroidTextAttrChanged);
            this.nameEditText.addTextChangedListener(etNameviewModelNameEditTextAndroidTextAttrChanged);
            this.naturalEditText.addTextChangedListener(etNaturalviewModelNaturalEditTextAndroidTextAttrChanged);
            this.priceEditText.addTextChangedListener(etPriceviewModelPriceEditTextAndroidTextAttrChanged);
            this.productTypeEditText.addTextChangedListener(etProductTypeviewModelProductTypeEditTextAndroidTextAttrChanged);
            this.quantityEditText.addTextChangedListener(etQuantityviewModelQuantityEditTextAndroidTextAttrChanged);
            this.shapeEditText.addTextChangedListener(etShapeviewModelShapeEditTextAndroidTextAttrChanged);
            this.sizeHeightEditText.addTextChangedListener(etSizeHeightviewModelSizeHeightEditTextAndroidTextAttrChanged);
            this.sizeWidthEditText.addTextChangedListener(etSizeWidthviewModelSizeWidthEditTextAndroidTextAttrChanged);
            this.skuEditText.addTextChangedListener(etSkuviewModelSkuEditTextAndroidTextAttrChanged);
            this.solidEditText.addTextChangedListener(etSolidviewModelSolidEditTextAndroidTextAttrChanged);
            this.supplierEditText.addTextChangedListener(etSupplierviewModelSupplierEditTextAndroidTextAttrChanged);
            this.supplierItemNumberEditText.addTextChangedListener(etSupplierItemNumberviewModelSupplierItemNumberEditTextAndroidTextAttrChanged);
            this.textureEditText.addTextChangedListener(etTextureviewModelTextureEditTextAndroidTextAttrChanged);
            this.weightEditText.addTextChangedListener(etWeightviewModelWeightEditTextAndroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, updated on every pass where the mask matches.
         */
        private NewItemViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the button gets no listener
         * while the binding has no model. For example, setValue(null) leads to
         * setOnClickListener(null).
         */
        public OnClickListenerImpl setValue(NewItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Reaches the button only through a non-null return from setValue, so value is the model
         * that was set when the listener was installed.
         */
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view straight to the model's onSaveClick.
            this.value.onSaveClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
