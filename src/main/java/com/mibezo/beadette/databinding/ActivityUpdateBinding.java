/*
 * Declares the view references and the view-model slot for the update screen's layout, plus
 * factory methods that produce a concrete binding. A concrete binding is made either by inflating
 * R.layout.activity_update or by binding a view already inflated from it. A concrete subclass
 * passes the mapped views to the protected constructor, which stores them in public final fields,
 * and implements setViewModel. getViewModel reads the protected mViewModel that the subclass
 * assigns. Each factory without a component argument delegates to its deprecated counterpart,
 * passing DataBindingUtil's default component.
 */
package com.mibezo.beadette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibezo.beadette.R;
import com.mibezo.beadette.ui.activities.update_activity.UpdateViewModel;

/**
 * Abstract, so callers obtain an instance through inflate or bind rather than by constructing one.
 */
public abstract class ActivityUpdateBinding extends ViewDataBinding {
  @NonNull
  public final EditText bailEditText;

  @NonNull
  public final TextView bailPlaceholder;

  /**
   * The only Button among the views; the subclass is expected to attach its click handling here.
   */
  @NonNull
  public final Button buttonSave;

  /**
   * Declared as a plain Spinner while currencyList is an AppCompatSpinner, so callers see only the
   * Spinner API for the category and subcategory lists.
   */
  @NonNull
  public final Spinner categoriesList;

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
   * The only ImageView field; it is declared here but not set in the constructor of any other view
   * type.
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
  public final Spinner subcategoriesList;

  @NonNull
  public final TextView subcategoryPlaceholder;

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

  @Bindable
  protected UpdateViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names. The subclass must pass the views
   * in exactly this order, because many neighbouring parameters share a type and a swapped pair
   * would compile while wiring the wrong views.
   */
  protected ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText bailEditText, TextView bailPlaceholder, Button buttonSave, Spinner categoriesList,
      TextView categoryPlaceholder, EditText cgsEditText, TextView cgsPlaceholder,
      EditText color2EditText, TextView color2Placeholder, EditText color3EditText,
      TextView color3Placeholder, EditText colorEditText, TextView colorPlaceholder,
      AppCompatSpinner currencyList, TextView currencyPlaceholder, EditText descEditText,
      TextView descPlaceholder, EditText finishEditText, TextView finishPlaceholder,
      EditText gradeEditText, TextView gradePlaceholder, EditText holeSizeEditText,
      TextView holeSizePlaceholder, ImageView imageView, EditText loopOrientationEditText,
      TextView loopOrientationPlaceholder, EditText material2EditText,
      TextView material2Placeholder, EditText material3EditText, TextView material3Placeholder,
      EditText materialEditText, TextView materialPlaceholder, EditText nameEditText,
      TextView namePlaceholder, EditText naturalEditText, TextView naturalPlaceholder,
      EditText priceEditText, TextView pricePlaceholder, EditText productTypeEditText,
      TextView productTypePlaceholder, EditText quantityEditText, TextView quantityPlaceholder,
      EditText shapeEditText, TextView shapePlaceholder, EditText sizeHeightEditText,
      TextView sizeHeightPlaceholder, EditText sizeWidthEditText, TextView sizeWidthPlaceholder,
      EditText skuEditText, TextView skuPlaceholder, EditText solidEditText,
      TextView solidPlaceholder, Spinner subcategoriesList, TextView subcategoryPlaceholder,
      EditText supplierEditText, EditText supplierItemNumberEditText,
      TextView supplierItemNumberPlaceholder, TextView supplierPlaceholder,
      EditText textureEditText, TextView texturePlaceholder, EditText weightEditText,
      TextView weightPlaceholder) {
    // The local field count tells ViewDataBinding how many observable fields this binding tracks.
    // It must be set before any field is stored.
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
   * Left to the subclass so it can store the model, mark what needs rebinding and schedule the
   * update.
   */
  public abstract void setViewModel(@Nullable UpdateViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public UpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Following LayoutInflater's rules, root supplies the layout parameters for the inflated view,
   * and attachToRoot decides whether the view is also added to root.
   */
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so this overload and the deprecated one
    // build bindings the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_update through DataBindingUtil and returns the binding
    // created for the new view tree.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below, which passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated without a parent, gets no
    // parent layout parameters, and must be attached by the caller.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, null, false, component);
  }

  /**
   * The view passed in must be the root of a layout inflated from activity_update.
   */
  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree rather than inflating a new one.
   */
  @NonNull
  @Deprecated
  public static ActivityUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for activity_update on the given view and casts the result to this
    // type.
    return (ActivityUpdateBinding)bind(component, view, R.layout.activity_update);
  }
}
