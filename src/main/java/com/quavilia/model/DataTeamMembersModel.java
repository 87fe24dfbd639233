package com.quavilia.model;

/**
 * The server's answer listing the user's team members (task 2).
 */
public class DataTeamMembersModel extends DataListModel<TeamMemberModel> {
}
