/*
 * Declares the data-binding contract for the activity_new_item layout. It holds a final reference
 * to each view the layout exposes, two bindable variables (a CreateProduct and a
 * NewItemViewModel), and static factories that inflate or bind the layout. Every factory funnels
 * into ViewDataBinding with R.layout.activity_new_item. Views are fixed once the constructor runs,
 * while the two variables change only through abstract setters that a concrete subclass must
 * supply.
 */
package com.mibezo.beadette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibezo.beadette.R;
import com.mibezo.beadette.io.model.CreateProduct;
import com.mibezo.beadette.ui.activities.new_item_activity.NewItemViewModel;

/**
 * Abstract because setCreateProduct and setViewModel have no body here. Callers obtain instances
 * through the static inflate and bind methods rather than the protected constructor.
 */
public abstract class ActivityNewItemBinding extends ViewDataBinding {
    /**
     * View fields are listed alphabetically by name, and each EditText has a TextView partner
     * ending in Placeholder, so a pair is not always adjacent. All are final, marked NonNull and
     * assigned exactly once in the constructor.
     */
    @NonNull
    public final EditText bailEditText;
    @NonNull
    public final TextView bailPlaceholder;
    /**
     * The only Button among the bound views, with no Placeholder partner.
     */
    @NonNull
    public final Button buttonSave;
    /**
     * One of three AppCompatSpinner fields, along with currencyList and subcategoriesList; nothing
     * in this class fills their entries.
     */
    @NonNull
    public final AppCompatSpinner categoriesList;
    @NonNull
    public final TextView categoryPlaceholder;
    @NonNull
    public final EditText cgsEditText;
    @NonNull
    public final TextView cgsPlaceholder;
    @NonNull
    public final EditText color2EditText;
    @NonNull
    public final TextView color2Placeholder;
    @NonNull
    public final EditText color3EditText;
    @NonNull
    public final TextView color3Placeholder;
    @NonNull
    public final EditText colorEditText;
    @NonNull
    public final TextView colorPlaceholder;
    @NonNull
    public final AppCompatSpinner currencyList;
    @NonNull
    public final TextView currencyPlaceholder;
    @NonNull
    public final EditText descEditText;
    @NonNull
    public final TextView descPlaceholder;
    @NonNull
    public final EditText finishEditText;
    @NonNull
    public final TextView finishPlaceholder;
    @NonNull
    public final EditText gradeEditText;
    @NonNull
    public final TextView gradePlaceholder;
    @NonNull
    public final EditText holeSizeEditText;
    @NonNull
    public final TextView holeSizePlaceholder;
    /**
     * The single ImageView among the bound views; unlike the text inputs and spinners, it has no
     * Placeholder partner.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EditText loopOrientationEditText;
    @NonNull
    public final TextView loopOrientationPlaceholder;
    @NonNull
    public final EditText material2EditText;
    @NonNull
    public final TextView material2Placeholder;
    @NonNull
    public final EditText material3EditText;
    @NonNull
    public final TextView material3Placeholder;
    @NonNull
    public final EditText materialEditText;
    @NonNull
    public final TextView materialPlaceholder;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final TextView namePlaceholder;
    @NonNull
    public final EditText naturalEditText;
    @NonNull
    public final TextView naturalPlaceholder;
    @NonNull
    public final EditText priceEditText;
    @NonNull
    public final TextView pricePlaceholder;
    @NonNull
    public final EditText productTypeEditText;
    @NonNull
    public final TextView productTypePlaceholder;
    @NonNull
    public final EditText quantityEditText;
    @NonNull
    public final TextView quantityPlaceholder;
    @NonNull
    public final EditText shapeEditText;
    @NonNull
    public final TextView shapePlaceholder;
    @NonNull
    public final EditText sizeHeightEditText;
    @NonNull
    public final TextView sizeHeightPlaceholder;
    @NonNull
    public final EditText sizeWidthEditText;
    @NonNull
    public final TextView sizeWidthPlaceholder;
    @NonNull
    public final EditText skuEditText;
    @NonNull
    public final TextView skuPlaceholder;
    @NonNull
    public final EditText solidEditText;
    @NonNull
    public final TextView solidPlaceholder;
    @NonNull
    public final AppCompatSpinner subcategoriesList;
    @NonNull
    public final TextView subcategoryPlaceholder;
    /**
     * Alphabetical order splits the supplier pairs: supplierEditText's partner is
     * supplierPlaceholder, which is declared after the item-number pair.
     */
    @NonNull
    public final EditText supplierEditText;
    @NonNull
    public final EditText supplierItemNumberEditText;
    @NonNull
    public final TextView supplierItemNumberPlaceholder;
    @NonNull
    public final TextView supplierPlaceholder;
    @NonNull
    public final EditText textureEditText;
    @NonNull
    public final TextView texturePlaceholder;
    @NonNull
    public final EditText weightEditText;
    @NonNull
    public final TextView weightPlaceholder;
    /**
     * Starts as null by the Java field default, and the Bindable annotation ties it to the
     * BR.createProduct id. Only the abstract setCreateProduct is public for changing it, and
     * getCreateProduct reads it back.
     */
    @Bindable
    protected CreateProduct mCreateProduct;
    /**
     * Starts as null by default and corresponds to the BR.viewModel id; setViewModel is the public
     * way to change it.
     */
    @Bindable
    protected NewItemViewModel mViewModel;

    /**
     * Takes the binding component, root view and local field count for ViewDataBinding, then every
     * view in the same alphabetical order as the field declarations. Arguments match by position
     * only, so adding, removing or reordering a view must change this list and every caller in
     * step. Otherwise a view lands in the wrong field, or compilation fails where the types
     * differ.
     */
    protected ActivityNewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText bailEditText, TextView bailPlaceholder, Button buttonSave, AppCompatSpinner categoriesList, TextView categoryPlaceholder, EditText cgsEditText, TextView cgsPlaceholder, EditText color2EditText, TextView color2Placeholder, EditText color3EditText, TextView color3Placeholder, EditText colorEditText, TextView colorPlaceholder, AppCompatSpinner currencyList, TextView currencyPlaceholder, EditText descEditText, TextView descPlaceholder, EditText finishEditText, TextView finishPlaceholder, EditText gradeEditText, TextView gradePlaceholder, EditText holeSizeEditText, TextView holeSizePlaceholder, ImageView imageView, EditText loopOrientationEditText, TextView loopOrientationPlaceholder, EditText material2EditText, TextView material2Placeholder, EditText material3EditText, TextView material3Placeholder, EditText materialEditText, TextView materialPlaceholder, EditText nameEditText, TextView namePlaceholder, EditText naturalEditText, TextView naturalPlaceholder, EditText priceEditText, TextView pricePlaceholder, EditText productTypeEditText, TextView productTypePlaceholder, EditText quantityEditText, TextView quantityPlaceholder, EditText shapeEditText, TextView shapePlaceholder, EditText sizeHeightEditText, TextView sizeHeightPlaceholder, EditText sizeWidthEditText, TextView sizeWidthPlaceholder, EditText skuEditText, TextView skuPlaceholder, EditText solidEditText, TextView solidPlaceholder, AppCompatSpinner subcategoriesList, TextView subcategoryPlaceholder, EditText supplierEditText, EditText supplierItemNumberEditText, TextView supplierItemNumberPlaceholder, TextView supplierPlaceholder, EditText textureEditText, TextView texturePlaceholder, EditText weightEditText, TextView weightPlaceholder) {
        // Java requires the superclass call first, so ViewDataBinding is set up before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bailEditText = bailEditText;
        this.bailPlaceholder = bailPlaceholder;
        this.buttonSave = buttonSave;
        this.categoriesList = categoriesList;
        this.categoryPlaceholder = categoryPlaceholder;
        this.cgsEditText = cgsEditText;
        this.cgsPlaceholder = cgsPlaceholder;
        this.color2EditText = color2EditText;
        this.color2Placeholder = color2Placeholder;
        this.color3EditText = color3EditText;
        this.color3Placeholder = color3Placeholder;
        this.colorEditText = colorEditText;
        this.colorPlaceholder = colorPlaceholder;
        this.currencyList = currencyList;
        this.currencyPlaceholder = currencyPlaceholder;
        this.descEditText = descEditText;
        this.descPlaceholder = descPlaceholder;
        this.finishEditText = finishEditText;
        this.finishPlaceholder = finishPlaceholder;
        this.gradeEditText = gradeEditText;
        this.gradePlaceholder = gradePlaceholder;
        this.holeSizeEditText = holeSizeEditText;
        this.holeSizePlaceholder = holeSizePlaceholder;
        this.imageView = imageView;
        this.loopOrientationEditText = loopOrientationEditText;
        this.loopOrientationPlaceholder = loopOrientationPlaceholder;
        this.material2EditText = material2EditText;
        this.material2Placeholder = material2Placeholder;
        this.material3EditText = material3EditText;
        this.material3Placeholder = material3Placeholder;
        this.materialEditText = materialEditText;
        this.materialPlaceholder = materialPlaceholder;
        this.nameEditText = nameEditText;
        this.namePlaceholder = namePlaceholder;
        this.naturalEditText = naturalEditText;
        this.naturalPlaceholder = naturalPlaceholder;
        this.priceEditText = priceEditText;
        this.pricePlaceholder = pricePlaceholder;
        this.productTypeEditText = productTypeEditText;
        this.productTypePlaceholder = productTypePlaceholder;
        this.quantityEditText = quantityEditText;
        this.quantityPlaceholder = quantityPlaceholder;
        this.shapeEditText = shapeEditText;
        this.shapePlaceholder = shapePlaceholder;
        this.sizeHeightEditText = sizeHeightEditText;
        this.sizeHeightPlaceholder = sizeHeightPlaceholder;
        this.sizeWidthEditText = sizeWidthEditText;
        this.sizeWidthPlaceholder = sizeWidthPlaceholder;
        this.skuEditText = skuEditText;
        this.skuPlaceholder = skuPlaceholder;
        this.solidEditText = solidEditText;
        this.solidPlaceholder = solidPlaceholder;
        this.subcategoriesList = subcategoriesList;
        this.subcategoryPlaceholder = subcategoryPlaceholder;
        this.supplierEditText = supplierEditText;
        this.supplierItemNumberEditText = supplierItemNumberEditText;
        this.supplierItemNumberPlaceholder = supplierItemNumberPlaceholder;
        this.supplierPlaceholder = supplierPlaceholder;
        this.textureEditText = textureEditText;
        this.texturePlaceholder = texturePlaceholder;
        this.weightEditText = weightEditText;
        this.weightPlaceholder = weightPlaceholder;
    }

    /**
     * Returns the field directly, with no copy; it is null until something assigns it.
     */
    @Nullable
    public CreateProduct getCreateProduct() {
        return mCreateProduct;
    }

    /**
     * Returns the field directly; it is null until something assigns it.
     */
    @Nullable
    public NewItemViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * This overload uses DataBindingUtil's default component. The root and attachToRoot arguments
     * behave as in LayoutInflater.inflate, so with attachToRoot false the root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityNewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of the overload above. It passes the given component straight to
     * inflateInternal with this layout's id, and the explicit type argument returns the result
     * already typed.
     */
    @Deprecated
    @NonNull
    public static ActivityNewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewItemBinding>inflateInternal(inflater, R.layout.activity_new_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container and goes through the component overload below using the
     * default component.
     */
    @NonNull
    public static ActivityNewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Follows the same path as the three-argument form, but with root hard-coded to null and
     * attachToRoot to false.
     */
    @Deprecated
    @NonNull
    public static ActivityNewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewItemBinding>inflateInternal(inflater, R.layout.activity_new_item, null, false, component);
    }

    /**
     * Wraps an already-inflated view instead of inflating a new one, using the default component.
     */
    public static ActivityNewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.bind resolves the binder for the view under R.layout.activity_new_item.
     * Through DataBinderMapperImpl, a view whose tag is missing or is not
     * layout/activity_new_item_0 throws before the cast is reached.
     */
    @Deprecated
    public static ActivityNewItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewItemBinding) ViewDataBinding.bind(component, view, R.layout.activity_new_item);
    }

    /**
     * Has no body here; the concrete binding decides what a new CreateProduct does, and the
     * parameter accepts null.
     */
    public abstract void setCreateProduct(@Nullable CreateProduct createProduct);

    /**
     * Has no body here; the concrete binding handles the new view model, and getViewModel reads
     * mViewModel back.
     */
    public abstract void setViewModel(@Nullable NewItemViewModel viewModel);
}
