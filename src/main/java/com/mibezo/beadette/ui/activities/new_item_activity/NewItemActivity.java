/*
 * Screen where the user fills in a new item for a chosen image: it shows the image, offers
 * category, subcategory and currency spinners, and shows the text fields that suit the chosen
 * category. On a fresh start it takes the image URI from the intent. When SharedPrefUtils reports
 * an updated image, it also takes the touch points, loose-stones subcategory and canvas size, and
 * these survive rotation through the saved state. It asks NewItemViewModel for categories, and for
 * each category received asks for its subcategories, which it sorts into beads and loose-stones
 * lists backing two spinner adapters. The view model gets this activity as its NewItemCallbacks
 * through the factory. Those methods hand over the selections, touch points and canvas size, show
 * or hide a progress dialog, show a validation message, or move on to MainActivity after a save.
 */
package com.mibezo.beadette.ui.activities.new_item_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.mibezo.beadette.R;
import com.mibezo.beadette.databinding.ActivityNewItemBinding;
import com.mibezo.beadette.io.model.Category;
import com.mibezo.beadette.io.model.ConnectionPoints;
import com.mibezo.beadette.io.model.SubCategory;
import com.mibezo.beadette.ui.activities.ImageActivity;
import com.mibezo.beadette.ui.activities.MainActivity;
import com.mibezo.beadette.utils.SharedPrefUtils;
import com.mibezo.beadette.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NewItemActivity extends AppCompatActivity implements NewItemCallbacks {

    private ActivityNewItemBinding binding;
    private NewItemViewModel newItemViewModel;
    private ViewUtils viewUtils;
    private Uri imageUri;
    /**
     * Backing list of categoryAdapter; getCategories appends one entry per emitted category, and
     * the adapter reads this same list object.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * Subcategories shown when Beads is chosen; getSubCategories only appends to this list and to
     * looseStones, never clears them.
     */
    private List<SubCategory> beads = new ArrayList<>();
    /**
     * Every subcategory not sorted into beads, including those of any category other than Beads;
     * backs the loose-stones adapter.
     */
    private List<SubCategory> looseStones = new ArrayList<>();
    private ArrayAdapter<Category> categoryAdapter;
    private ArrayAdapter<SubCategory> beadsSubCategoryArrayAdapter;
    private ArrayAdapter<SubCategory> looseStonesSubCategoryArrayAdapter;
    private Category categoryFromImages;
    private SubCategory subCategoryFromImages;
    /**
     * Category and subcategory the spinners last reported; the image click passes both to
     * ImageActivity.
     */
    private Category productCategory;
    private SubCategory productSubCategory;
    /**
     * Set only when an updated image arrives or on restore; on a fresh start without an updated
     * image it stays null and both canvas sizes stay 0, and the getters below return them as they
     * are.
     */
    private ArrayList<ConnectionPoints> touchPoints;
    private int canvasWidth;
    private int canvasHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_item);
        // The factory receives this activity, so the view model can call back through
        // NewItemCallbacks; ViewModelProvider returns the same view model after rotation.
        newItemViewModel = new ViewModelProvider(this, new NewItemViewModelFactory(this, getApplicationContext())).get(NewItemViewModel.class);
        binding.setViewModel(newItemViewModel);
        viewUtils = new ViewUtils();
        // Each adapter wraps its list object, so entries added later to categories, beads or
        // looseStones appear when the adapter is set on a spinner again, as getCategories and
        // getSubCategories do.
        categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, categories);
        beadsSubCategoryArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, beads);
        looseStonesSubCategoryArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, looseStones);

        // Both a fresh start and a restore get this listener. It is set before setClickable(false)
        // below, because setting a listener makes the view clickable again.
        binding.imageView.setOnClickListener(v -> {
            // Beads items never open the image screen. productCategory is null until categories
            // load and is first set to the "Beads" category then, so the image does nothing until
            // another category is selected.
            if (productCategory == null || productCategory.getName().equals("Beads")) return;
            Intent intent = new Intent(NewItemActivity.this, ImageActivity.class);
            intent.putExtra("uri", imageUri.toString());
            intent.putExtra("productCategory", productCategory);
            intent.putExtra("productSubCategory", productSubCategory);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // This screen closes after starting ImageActivity, so it is not left in the back
            // stack.
            finish();
        });
        // The intent is read only on a fresh start. After a configuration change, the image URI and
        // an updated image's touch points, subcategory and canvas size come from the saved state
        // instead.
        if (savedInstanceState == null) {
            if (SharedPrefUtils.imageUpdated(this)) {

                // An updated image brings its touch points, the loose-stones category and
                // subcategory, the new image URI and the canvas size as intent extras; a missing
                // canvas size reads as 0.
                touchPoints = (ArrayList<ConnectionPoints>) getIntent().getSerializableExtra("touchedPoints");
                categoryFromImages = (Category) getIntent().getSerializableExtra("looseStonesCategory");
                subCategoryFromImages = (SubCategory) getIntent().getSerializableExtra("looseStonesSubCategory");
                imageUri = Uri.parse(getIntent().getStringExtra("newImage"));
                canvasWidth = getIntent().getIntExtra("canvasWidth", 0);
                canvasHeight = getIntent().getIntExtra("canvasHeight", 0);
                // From here on a tap on the updated image no longer reaches the click listener
                // above.
                binding.imageView.setClickable(false);
            } else {
                imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
            }
            binding.imageView.setImageURI(imageUri);
            // The shown URI is stored through SharedPrefUtils on every fresh start, for both an
            // updated and an original image.
            SharedPrefUtils.setImageUrl(this, imageUri.toString());
        } else {
            // The keys must match the ones written in onSaveInstanceState.
            imageUri = Uri.parse(savedInstanceState.getString("uriOnRotation"));
            touchPoints = (ArrayList<ConnectionPoints>) savedInstanceState.getSerializable("touchedPoints");
            subCategoryFromImages = (SubCategory) savedInstanceState.getSerializable("looseStonesSubCategory");
            canvasWidth = savedInstanceState.getInt("canvasWidth");
            canvasHeight = savedInstanceState.getInt("canvasHeight");
            // Same rule as a fresh start: the image is clickable only when no updated image is
            // flagged.
            binding.imageView.setClickable(!SharedPrefUtils.imageUpdated(this));
            if (imageUri != null) {
                binding.imageView.setImageURI(imageUri);
            }
        }
        // Starts the category load; each Category the live data emits then reaches getCategories.
        newItemViewModel.onCategoryChooseClick();//get the categories
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            newItemViewModel.getCategoriesLiveData().removeObservers(this);
        }
        // With this activity as lifecycle owner, getCategories runs only while the activity is at
        // least started, and the observer goes away when it is destroyed.
        newItemViewModel.getCategoriesLiveData().observe(this, this::getCategories);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This keeps the image, and an updated image's touch points, subcategory and canvas size,
        // across rotation. onCreate restores them from these keys when savedInstanceState is
        // non-null.
        outState.putString("uriOnRotation", imageUri.toString());
        outState.putSerializable("touchedPoints", touchPoints);
        outState.putSerializable("looseStonesSubCategory", subCategoryFromImages);
        outState.putInt("canvasWidth", canvasWidth);
        outState.putInt("canvasHeight", canvasHeight);
    }

    @Override
    public void onValidationFail(String message) {
        ViewUtils.showToastMessage(this, message);
    }

    @Override
    public void onSaveSuccess(String imagePath) {
        // Hands the saved image path to MainActivity as the "image" extra and closes this screen,
        // so going back does not return to the filled form.
        startActivity(new Intent(this, MainActivity.class).putExtra("image", imagePath));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    //returns the category selected by the user when creating an item
    @Override
    public Category onSelectedCategory() {
        // Null while the spinner has no selection, for example before any category has loaded.
        return (Category) binding.categoriesList.getSelectedItem();
    }

    //returns the subcategory selected by the user when creating an item
    @Override
    public SubCategory onSelectedSubCategory() {
        return (SubCategory) binding.subcategoriesList.getSelectedItem();
    }

    @Override
    public String getCurrency() {
        // Cast to String, so the currency spinner's adapter must hold strings.
        return (String) binding.currencyList.getSelectedItem();
    }

    @Override
    public ArrayList<ConnectionPoints> getTouchPoints() {
        return touchPoints;
    }

    @Override
    public int getCanvasWidth() {
        return canvasWidth;
    }

    @Override
    public int getCanvasHeight() {
        return canvasHeight;
    }

    @Override
    public void hideDialog() {
        viewUtils.hideProgressDialog();
    }

    @Override
    public void showDialog() {
        // Skipped while the activity is finishing, so no dialog is shown on a closing window;
        // hideDialog has no such check.
        if (!isFinishing())
            viewUtils.showProgressDialog(this);
    }

    /**
     * Runs once for each emitted category: it appends the category, sets the adapter again so the
     * spinner shows the grown list, and starts the subcategory load for that category. With Beads
     * and then Loose Stones emitted, the list grows to two entries and the subcategory load runs
     * twice.
     */
    private void getCategories(Category category) {
        if (category.getName().equals("Beads")) productCategory = category;
        categories.add(category);
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.categoriesList.setAdapter(categoryAdapter);
        newItemViewModel.onSubCategoryChooseClick(category);//get the subcategories
        // The earlier call's observer is dropped first, in any state, so observers do not stack
        // and each emission is handled once.
        newItemViewModel.getSubCategoriesLiveData().removeObservers(this);
        newItemViewModel.getSubCategoriesLiveData().observe(this, this::getSubCategories);
    }

    /**
     * Sorts each subcategory by the category selected in the spinner at that moment, not by the
     * category just loaded; only when that is Beads and the ids match does a subcategory go to
     * beads. Example: with Beads (id 1) selected, category_id 1 goes to beads and category_id 2 to
     * looseStones. Then, for an updated image, it moves the category spinner to categories.get(1)
     * when Beads is selected. When Loose Stones is selected, it shows the loose-stones list, with
     * Pendants mapped to its first entry and anything else to the second. Otherwise it shows the
     * beads list.
     */
    private void getSubCategories(List<SubCategory> subCategoryList) {
        Category categorySelected = (Category) binding.categoriesList.getSelectedItem();
        for (SubCategory subCategory : subCategoryList) {
            if (categorySelected.getName().equals("Beads") &&
                    subCategory.getCategory_id() == categorySelected.getId()) {
                beads.add(subCategory);
            } else {
                looseStones.add(subCategory);
            }
        }
        if (SharedPrefUtils.imageUpdated(this) && categorySelected.getName().equals("Beads")) {
            binding.categoriesList.setSelection(categories.indexOf(categories.get(1)));
        } else if (SharedPrefUtils.imageUpdated(this) && categorySelected.getName().equals("Loose Stones")) {
            looseStonesSubCategoryArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.subcategoriesList.setAdapter(looseStonesSubCategoryArrayAdapter);
            if (subCategoryFromImages.getName().equals("Pendants")) {
                binding.subcategoriesList.setSelection(looseStones.indexOf(looseStones.get(0)));
            } else {
                binding.subcategoriesList.setSelection(looseStones.indexOf(looseStones.get(1)));
            }
        } else {
            beadsSubCategoryArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.subcategoriesList.setAdapter(beadsSubCategoryArrayAdapter);
        }
        // Called after every subcategory emission; each setOnItemSelectedListener call replaces
        // the earlier listener, so only one of each stays active.
        selectItem();
    }

    /**
     * Registers the spinner listeners: choosing a category records it, swaps the subcategory
     * spinner to the matching list and shows the matching fields; choosing a subcategory records
     * it for the image click.
     */
    private void selectItem() {
        binding.categoriesList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Category category = (Category) parent.getSelectedItem();
                productCategory = category;
                // Any category other than Beads, not only Loose Stones, gets the loose-stones list
                // and fields.
                if (category.getName().equals("Beads")) {
                    beadsSubCategoryArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding.subcategoriesList.setAdapter(beadsSubCategoryArrayAdapter);
                    setBeadsFields();
                } else {
                    looseStonesSubCategoryArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding.subcategoriesList.setAdapter(looseStonesSubCategoryArrayAdapter);
                    setLooseStonesFields();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.subcategoriesList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SubCategory subCategory = (SubCategory) parent.getSelectedItem();
                productSubCategory = subCategory;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Hides bail, loop orientation, second and third material and description, and shows second
     * and third color, natural, solid, texture, hole size and grade, each as a placeholder and
     * edit text pair; fields not named here keep their visibility.
     */
    private void setBeadsFields() {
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
     * Exact inverse of setBeadsFields for the same twelve placeholder and edit text pairs.
     */
    private void setLooseStonesFields() {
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
}
