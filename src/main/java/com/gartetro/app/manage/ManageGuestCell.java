package com.gartetro.app.manage;

import com.gartetro.api.model.PBInvite;
import com.gartetro.mobile.R;

/**
 * One row of the guest list: an invite and how it stands in its family (header, member, or a
 * guest that an invitee brings).
 */
public class ManageGuestCell {

    public enum CellType { FAMILY_HEADER, FAMILY_MEMBER, STANDARD, FAMILY_GUEST, STANDARD_GUEST }

    public final PBInvite invite;
    public final CellType type;

    public ManageGuestCell(PBInvite invite, CellType type) {
        this.invite = invite;
        this.type = type;
    }

    /** The family name heads the first row of a family; a guest's guests are marked and indented by their divider. */
    void configureViewHolder(ManageGuestViewHolder holder, PBInvite invite) {
        holder.setHeaderText(type == CellType.FAMILY_HEADER ? invite.familyName : null);
        boolean isGuest = type == CellType.FAMILY_GUEST || type == CellType.STANDARD_GUEST;
        holder.setLeftImageDrawableId(isGuest ? R.drawable.icn_nav_guests : 0);
        if (isGuest) {
            holder.useGuestDivider();
        } else {
            holder.useStandardDivider();
        }
    }
}
