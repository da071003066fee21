package dk.torberel.app.presentation.ui.communication.screens.newmsg

import dk.torberel.app.network.ngdp.models.ContactPoint

/** The contact points that the subject screen hands back (SelectSenderSubjectFragment's result list). */
typealias ContactPointWithSenderSubjectHiearchy = ContactPoint
