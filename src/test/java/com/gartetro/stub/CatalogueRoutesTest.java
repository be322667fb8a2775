package com.gartetro.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gartetro.api.model.PBCardCategories;
import com.gartetro.api.model.PBCardDesign;
import com.gartetro.api.model.PBCardDesignPackage;
import com.gartetro.api.model.PBInviteCategory;
import com.gartetro.api.model.PBInviteDesignPackage;
import com.gartetro.api.model.PBPhoto;
import com.gartetro.api.responses.PBAPIAutocompleteSearchResponse;
import com.gartetro.api.responses.PBAPIGetAllInvitationCategoriesResponse;
import com.gartetro.api.responses.PBAPIUpsellResponse;
import com.gartetro.testing.ServerTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CatalogueRoutesTest extends ServerTest {

    @SuppressWarnings("unchecked")
    private List<String> ids(String key) throws InterruptedException {
        List<String> ids = new ArrayList<>();
        for (PBInviteDesignPackage design : (List<PBInviteDesignPackage>) await(key).notificationObject) {
            ids.add(design.id);
        }
        return ids;
    }

    @Test
    public void categoriesThenACategorysDesigns() throws Exception {
        api.getAllInvitationCategories();
        PBAPIGetAllInvitationCategoriesResponse response = (PBAPIGetAllInvitationCategoriesResponse) await("com.pb_invitation_categories_request_succeeded").notificationObject;
        List<PBInviteCategory> top = PBInviteCategory.sortedCategoriesFromArray(response.categories);
        assertEquals(3, top.size());
        assertEquals(2, PBInviteCategory.featuredCategoriesFromIds(response.featured, top).size());
        PBInviteCategory kids = top.get(0).subcategories.get(0);
        api.getDesignPreviewsForInvitationCategory(kids.id, 0);
        assertEquals(List.of("101", "102"), ids("com.pb.design_previews_for_invitation_category_request_succeeded"));
        api.getDesignPreviewsForInvitationCategory(top.get(0).id, 0);
        assertEquals(List.of("101", "102", "103"), ids("com.pb.design_previews_for_invitation_category_request_succeeded"));
    }

    @Test
    public void autocompleteAndSearch() throws Exception {
        api.autocompleteSearch();
        PBAPIAutocompleteSearchResponse suggestions = (PBAPIAutocompleteSearchResponse) await("com.pb_autocomplete_succeeded").notificationObject;
        assertEquals("Kids Birthday", suggestions.categories.get(1).value);
        assertTrue(suggestions.terms.contains("balloons"));
        api.searchDesignPackages("wedding");
        assertEquals(List.of("104", "105"), ids("com.pb_search_design_package_request_succeeded"));
        api.searchDesignPackages("nothingmatches");
        assertTrue(ids("com.pb_search_design_package_request_succeeded").isEmpty());
    }

    @Test
    public void designByIdWithItsPhotoUpsell() throws Exception {
        api.getFullDesignPackage("102");
        PBInviteDesignPackage design = (PBInviteDesignPackage) await("com.pb_full_design_package_request_succeeded").notificationObject;
        assertTrue(design.isPlusLevel());
        assertTrue(design.templates.get(0).designImage.startsWith(server.address() + "/api/v2/images/"));
        api.photoUpsellDataForDesignPackage("102", design.templates.get(0).id);
        assertEquals("102", ((PBAPIUpsellResponse) await("com.pb_photo_upsell_request_succeeded").notificationObject).packageId);
        api.getFullDesignPackage("999");
        await("com.pb_full_design_package_request_failed");
    }

    @Test
    public void cardCategoriesDesignsAndPackage() throws Exception {
        api.getCardCategories();
        assertEquals(List.of("51", "52"), ((PBCardCategories) await("com.pb_get_card_categories_succeeded").notificationObject).getFeatured());
        api.getCardDesignsForCategory("51");
        @SuppressWarnings("unchecked")
        List<PBCardDesign> designs = (List<PBCardDesign>) await("com.pb_get_card_design_category_succeeded").notificationObject;
        assertEquals(3, designs.size());
        assertEquals(PBCardDesign.CardLevel.EXTRA, designs.get(1).getLevel());
        api.getCardDesignPackage(designs.get(1).getId());
        PBCardDesignPackage pkg = (PBCardDesignPackage) await("com.pb_get_card_design_package_success").notificationObject;
        assertTrue(pkg.isExtra());
        assertNotNull(pkg.getDesignContent().getDesign());
    }

    @Test
    public void uploadedPhotoIsStoredAndServed() throws Exception {
        signUp("ann@example.com");
        api.createUserPhoto(new byte[]{1, 2, 3, 4});
        PBPhoto photo = (PBPhoto) await("com.pb_create_user_photo_succeeded").notificationObject;
        assertEquals(Integer.valueOf(4), photo.imageSize);
        assertTrue(photo.imageUrl.startsWith(server.address()));
    }
}
