/*
 * Shows an existing product for editing and saves the edits through UpdateViewModel. onCreate
 * reads the product from the launching intent and fills every edit field. It then loads categories
 * and subcategories from the database into two spinners and preselects the product's stored
 * category and subcategory. Choosing a category swaps the subcategory adapter and shows one of two
 * sets of fields. The activity is also the view model's UpdateCallbacks: when saving, the view
 * model reads the shown product, both spinner selections and the currency back from here, and
 * onSaveSuccess returns to MainActivity.
 */
package com.mibezo.beadette.ui.activities.update_activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.mibezo.beadette.R;
import com.mibezo.beadette.databinding.ActivityUpdateBinding;
import com.mibezo.beadette.io.model.Category;
import com.mibezo.beadette.io.model.NewProduct;
import com.mibezo.beadette.io.model.SubCategory;
import com.mibezo.beadette.ui.activities.MainActivity;
import com.mibezo.beadette.utils.ImagesUtils;
import com.mibezo.beadette.utils.SharedPrefUtils;
import com.mibezo.beadette.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class UpdateActivity extends Hilt_UpdateActivity implements UpdateCallbacks {

    /**
     * Backing list of the category adapter, so entries appended through getCategories show up in
     * the category spinner.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * The product passed in through the intent; the view model takes its id and image from here
     * when it saves.
     */
    private NewProduct newProduct;
    private ActivityUpdateBinding binding;
    private UpdateViewModel updateViewModel;
    private ViewUtils viewUtils;
    private ArrayAdapter<Category> categoryAdapter;
    /**
     * The full subcategory list from the last getSubCategories call; selectLooseStones picks its
     * positions from this list.
     */
    private List<SubCategory> subCategories;
    /**
     * beads and looseStones are filled only while the stored subcategory counter is below 1, which
     * onCreate resets, so each screen splits the subcategories once.
     */
    private List<SubCategory> beads = new ArrayList<>();
    private List<SubCategory> looseStones = new ArrayList<>();
    /**
     * Each adapter wraps its list directly, so subcategories added to beads or looseStones after
     * construction are the ones the spinner shows.
     */
    private ArrayAdapter<SubCategory> beadsSubCategoryArrayAdapter, looseStonesSubCategoryArrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below reads or writes views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update);
        // The factory hands this activity to the view model as its callbacks; ViewModelProvider
        // reuses the instance already held for this activity if there is one.
        updateViewModel = new ViewModelProvider(this, new UpdateViewModelFactory(this, getApplicationContext())).get(UpdateViewModel.class);
        binding.setViewModel(updateViewModel);
        // Attaches the view model's watchers now, so they see the values that initView shows.
        binding.executePendingBindings();
        viewUtils = new ViewUtils();
        categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, categories);
        beadsSubCategoryArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, beads);
        looseStonesSubCategoryArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, looseStones);

        // Runs before the categories load, so newProduct is set by the time getSubCategories reads
        // its category and subcategory.
        initView();

        // This local list hides the field of the same name; each entry reaches the field through
        // getCategories.
        List<Category> categories = Category.listAll(Category.class);
        // A reset to 0 lets the first getSubCategories call of this screen do the split.
        SharedPrefUtils.setCounterSubCategory(this, 0);
        for (Category c : categories) {
            getCategories(c);
        }
    }

    private void initView() {
        // Null when the activity is started without a "newProduct" extra, and then no field is
        // filled.
        newProduct = (NewProduct) getIntent().getSerializableExtra("newProduct");
        if (newProduct != null) {

            // The stored image value is turned into a bitmap; a product without one shows the app
            // logo.
            if (newProduct.getImage() != null) {
                Bitmap bitmap = ImagesUtils.getImageBitmap(newProduct.getImage());
                binding.imageView.setImageBitmap(bitmap);
            } else
                binding.imageView.setImageResource(R.drawable.beadette_logo);

            binding.nameEditText.setText(newProduct.getName());
            binding.supplierEditText.setText(newProduct.getSupplier());
            // Objects.toString with an empty default shows a number as its text and a null number
            // as an empty field.
            binding.supplierItemNumberEditText.setText(Objects.toString(newProduct.getSupplier_item_number(), ""));
            binding.skuEditText.setText(Objects.toString(newProduct.getSku(), ""));
            binding.cgsEditText.setText(Objects.toString(newProduct.getCgs(), ""));
            binding.quantityEditText.setText(Objects.toString(newProduct.getQuantity(), ""));
            binding.sizeWidthEditText.setText(Objects.toString(newProduct.getSizeWidth(), ""));
            binding.sizeHeightEditText.setText(Objects.toString(newProduct.getSizeHeight(), ""));
            binding.weightEditText.setText(Objects.toString(newProduct.getWeight(), ""));
            // A null property is shown as an empty string.
            binding.shapeEditText.setText(newProduct.getShape() != null ? newProduct.getShape() : "");
            binding.finishEditText.setText(newProduct.getFinish() != null ? newProduct.getFinish() : "");
            binding.materialEditText.setText(newProduct.getMaterial() != null ? newProduct.getMaterial() : "");
            binding.material2EditText.setText(newProduct.getMaterial_2() != null ? newProduct.getMaterial_2() : "");
            binding.material3EditText.setText(newProduct.getMaterial_3() != null ? newProduct.getMaterial_3() : "");
            binding.colorEditText.setText(newProduct.getColor() != null ? newProduct.getColor() : "");
            binding.color2EditText.setText(newProduct.getColor_2() != null ? newProduct.getColor_2() : "");
            binding.color3EditText.setText(newProduct.getColor_3() != null ? newProduct.getColor_3() : "");
            binding.bailEditText.setText(newProduct.getBail() != null ? newProduct.getBail() : "");
            binding.loopOrientationEditText.setText(newProduct.getLoopOrientation() != null ? newProduct.getLoopOrientation() : "");
            binding.descEditText.setText(newProduct.getDescription() != null ? newProduct.getDescription() : "");
            binding.naturalEditText.setText(newProduct.getNatural() != null ? newProduct.getNatural() : "");
            binding.solidEditText.setText(newProduct.getSolid() != null ? newProduct.getSolid() : "");
            binding.textureEditText.setText(newProduct.getTexture() != null ? newProduct.getTexture() : "");
            binding.holeSizeEditText.setText(newProduct.getHoleSize() != null ? newProduct.getHoleSize() : "");
            binding.gradeEditText.setText(newProduct.getGrade() != null ? newProduct.getGrade() : "");
            binding.productTypeEditText.setText(newProduct.getType());
            binding.priceEditText.setText(Objects.toString(newProduct.getPrice(), ""));
            // Only the first currency in the array is matched by value; any other currency selects
            // position 1.
            String[] currencies = getResources().getStringArray(R.array.currencies);
            if (newProduct.getCurrency().equals(currencies[0]))
                binding.currencyList.setSelection(0);
            else
                binding.currencyList.setSelection(1);
        }
    }

    @Override
    public void onValidationFail(String message) {
        ViewUtils.showToastMessage(this, message);
    }

    @Override
    public void onSaveSuccess(String status) {
        // The save status travels to MainActivity as the "image" extra, and finish keeps Back from
        // coming back to this form.
        startActivity(new Intent(this, MainActivity.class)
                .putExtra("image", status));
        this.finish();
    }

    @Override
    public NewProduct getProduct() {
        return newProduct;
    }

    @Override
    public Category onSelectedCategory() {
        // The spinner's adapter holds Category objects, so the selected item casts directly.
        return (Category) binding.categoriesList.getSelectedItem();
    }

    @Override
    public SubCategory onSelectedSubCategory() {
        return (SubCategory) binding.subcategoriesList.getSelectedItem();
    }

    @Override
    public String getCurrency() {
        return (String) binding.currencyList.getSelectedItem();
    }

    @Override
    public void showDialog() {
        // Skipped while the activity is finishing, when there is no live screen to show the dialog
        // on.
        if (!this.isFinishing()) {
            viewUtils.showProgressDialog(UpdateActivity.this);
        }
    }

    @Override
    public void hideDialog() {
        viewUtils.hideProgressDialog();
    }

    /**
     * Called once per category: it appends the category, attaches the adapter again and reloads
     * every subcategory. As a result, getSubCategories runs once for each category.
     */
    private void getCategories(Category category) {
        categories.add(category);
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.categoriesList.setAdapter(categoryAdapter);
        getSubCategories(SubCategory.listAll(SubCategory.class));
    }

    private void getSubCategories(List<SubCategory> subCategories) {
        // The category currently selected in the spinner; on the first call it is the only entry.
        Category category = (Category) binding.categoriesList.getSelectedItem();
        this.subCategories = subCategories;
        // The stored counter makes sure the subcategories are split into the two lists only once per screen.
        for (SubCategory s : subCategories) {
            if (SharedPrefUtils.getCounterSubCategory(this) < 1) {
                // A subcategory goes to beads only when the selected category is named "Beads" and
                // the subcategory's category id matches it. Every other subcategory goes to
                // looseStones. For example, with "Beads" as id 1, a subcategory with category_id 1
                // goes to beads and one with category_id 2 goes to looseStones.
                if (category.getName().equals("Beads") && (s.getCategory_id() == category.getId()))
                    beads.add(s);
                else
                    looseStones.add(s);
            } else
                break;
        }

        // The counter goes up and is stored on every call, so this screen's later calls skip the
        // split.
        SharedPrefUtils.setCounterSubCategory(this, (SharedPrefUtils.getCounterSubCategory(this) + 1));

        // The product's stored category chooses the starting field set; "Loose Stones" selects the
        // second spinner entry.
        if (newProduct.getCategory().equals("Loose Stones")) {
            // With fewer than two categories loaded, this call sets no fields and no listener; a
            // later call, made after more categories are added, does.
            if (categories == null || categories.size() < 2)
                return;
            binding.categoriesList.setSelection(categories.indexOf(categories.get(1)));
            setLooseStonesFields();
        } else
            setBeadsFields();
        // The listener is set after the starting selection and is replaced on every call.
        selectItem();
    }

    private void selectItem() {
        binding.categoriesList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A category named "Beads" shows the bead fields; any other name shows the loose
                // stone fields.
                Category category = (Category) parent.getSelectedItem();
                if (category.getName().equals("Beads")) {
                    setBeadsFields();
                } else
                    setLooseStonesFields();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Binds the bead subcategories, preselects the product's subcategory, hides the
     * loose-stone-only fields and shows the bead-only ones. Hidden fields keep their text.
     */
    private void setBeadsFields() {
        beadsSubCategoryArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.subcategoriesList.setAdapter(beadsSubCategoryArrayAdapter);
        selectBeads();

        binding.bailPlaceholder.setVisibility(View.GONE);
        binding.bailEditText.setVisibility(View.GONE);
        binding.loopOrientationPlaceholder.setVisibility(View.GONE);
        binding.loopOrientationEditText.setVisibility(View.GONE);
        binding.material2Placeholder.setVisibility(View.GONE);
        binding.material2EditText.setVisibility(View.GONE);
        binding.material3Placeholder.setVisibility(View.GONE);
        binding.material3EditText.setVisibility(View.GONE);
        binding.descPlaceholder.setVisibility(View.GONE);
        binding.descEditText.setVisibility(View.GONE);

        binding.color2Placeholder.setVisibility(View.VISIBLE);
        binding.color2EditText.setVisibility(View.VISIBLE);
        binding.color3Placeholder.setVisibility(View.VISIBLE);
        binding.color3EditText.setVisibility(View.VISIBLE);
        binding.naturalPlaceholder.setVisibility(View.VISIBLE);
        binding.naturalEditText.setVisibility(View.VISIBLE);
        binding.solidPlaceholder.setVisibility(View.VISIBLE);
        binding.solidEditText.setVisibility(View.VISIBLE);
        binding.texturePlaceholder.setVisibility(View.VISIBLE);
        binding.textureEditText.setVisibility(View.VISIBLE);
        binding.holeSizePlaceholder.setVisibility(View.VISIBLE);
        binding.holeSizeEditText.setVisibility(View.VISIBLE);
        binding.gradePlaceholder.setVisibility(View.VISIBLE);
        binding.gradeEditText.setVisibility(View.VISIBLE);
    }

    /**
     * The mirror of setBeadsFields: every field it hides is shown here, and every field it shows
     * is hidden here.
     */
    private void setLooseStonesFields() {
        looseStonesSubCategoryArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.subcategoriesList.setAdapter(looseStonesSubCategoryArrayAdapter);
        selectLooseStones();

        binding.bailPlaceholder.setVisibility(View.VISIBLE);
        binding.bailEditText.setVisibility(View.VISIBLE);
        binding.loopOrientationPlaceholder.setVisibility(View.VISIBLE);
        binding.loopOrientationEditText.setVisibility(View.VISIBLE);
        binding.material2Placeholder.setVisibility(View.VISIBLE);
        binding.material2EditText.setVisibility(View.VISIBLE);
        binding.material3Placeholder.setVisibility(View.VISIBLE);
        binding.material3EditText.setVisibility(View.VISIBLE);
        binding.descPlaceholder.setVisibility(View.VISIBLE);
        binding.descEditText.setVisibility(View.VISIBLE);

        binding.color2Placeholder.setVisibility(View.GONE);
        binding.color2EditText.setVisibility(View.GONE);
        binding.color3Placeholder.setVisibility(View.GONE);
        binding.color3EditText.setVisibility(View.GONE);
        binding.naturalPlaceholder.setVisibility(View.GONE);
        binding.naturalEditText.setVisibility(View.GONE);
        binding.solidPlaceholder.setVisibility(View.GONE);
        binding.solidEditText.setVisibility(View.GONE);
        binding.texturePlaceholder.setVisibility(View.GONE);
        binding.textureEditText.setVisibility(View.GONE);
        binding.holeSizePlaceholder.setVisibility(View.GONE);
        binding.holeSizeEditText.setVisibility(View.GONE);
        binding.gradePlaceholder.setVisibility(View.GONE);
        binding.gradeEditText.setVisibility(View.GONE);
    }

    private void selectBeads() {
        // Maps the stored subcategory name to a fixed position, so beads must hold these entries
        // in this order. For example, "Glass" selects the item at index 2. A name not listed
        // leaves the current selection as it is.
        switch (newProduct.getSubCategory()) {
            case "Wood":
                binding.subcategoriesList.setSelection(beads.indexOf(beads.get(0)));
                break;
            case "Metal":
                binding.subcategoriesList.setSelection(beads.indexOf(beads.get(1)));
                break;
            case "Glass":
                binding.subcategoriesList.setSelection(beads.indexOf(beads.get(2)));
                break;
            case "Plastic":
                binding.subcategoriesList.setSelection(beads.indexOf(beads.get(3)));
                break;
            case "Genuine Stone":
                binding.subcategoriesList.setSelection(beads.indexOf(beads.get(4)));
                break;
            case "Pearls":
                binding.subcategoriesList.setSelection(beads.indexOf(beads.get(5)));
                break;
            case "Synthetic Stone":
                binding.subcategoriesList.setSelection(beads.indexOf(beads.get(6)));
                break;
            case "Shell":
                binding.subcategoriesList.setSelection(beads.indexOf(beads.get(7)));
                break;
            case "Bone":
                binding.subcategoriesList.setSelection(beads.indexOf(beads.get(8)));
                break;
            case "Resin":
                binding.subcategoriesList.setSelection(beads.indexOf(beads.get(9)));
                break;
        }

    }

    private void selectLooseStones() {
        // Positions come from the full subCategories list; "Pendants" selects the index of its
        // first entry and "Charms" the index of its second.
        switch (newProduct.getSubCategory()) {
            case "Pendants":
                binding.subcategoriesList.setSelection(subCategories.indexOf(subCategories.get(0)));
                break;
            case "Charms":
                binding.subcategoriesList.setSelection(subCategories.indexOf(subCategories.get(1)));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP brings back a MainActivity already in the task, dropping the activities above
        // it, and then this screen fades out and finishes.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }
}
