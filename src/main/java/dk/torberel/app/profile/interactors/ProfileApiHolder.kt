/*
 * Keeps an Api reference privately and exposes no members.
 */
package dk.torberel.app.profile.interactors

import dk.torberel.app.network.Api

class ProfileApiHolder(private val api: Api)
