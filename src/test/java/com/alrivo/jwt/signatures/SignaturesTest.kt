/*
 * Checks that RSA signers and verifiers built from one shared key pair round-trip, that a PSS
 * verifier takes its digest from the JWT alg, and that missing key bytes or an unknown alg throw.
 */
package com.alrivo.jwt.signatures

import com.alrivo.jwt.JWT
import com.alrivo.jwt.digest
import dev.whyoleg.cryptography.BinarySize.Companion.bits
import dev.whyoleg.cryptography.algorithms.*
import kotlinx.coroutines.runBlocking
import kotlin.test.*

private val keys = pkcs1.keyPairGenerator(2048.bits).generateKeyBlocking()
/**
 * Both configs hold DER encodings of the same generated pair, so a signature made from signing
 * verifies under verifying when scheme and digest match.
 */
private val signing = RSASigningConfig(RSA.PrivateKey.Format.DER, keys.privateKey.encodeToByteArrayBlocking(RSA.PrivateKey.Format.DER))
private val verifying = RSAVerifierConfig(RSA.PublicKey.Format.DER, keys.publicKey.encodeToByteArrayBlocking(RSA.PublicKey.Format.DER))
private val data = "h.p".encodeToByteArray()

class SignaturesTest {

    @Test
    fun pkcs1() = runBlocking {
        val signature = PKCS1Signer(signing).generator(SHA256).generateSignature(data)
        val verifier = PKCS1Verifier(verifying).verifier(JWT(JWT.Header("RS256")))
        assertTrue(verifier.tryVerifySignature(data, signature))
        // copyOf(2) cuts the three bytes of data to two, so the signature no longer matches.
        assertFalse(verifier.tryVerifySignature(data.copyOf(2), signature))
    }

    @Test
    fun pssFollowsAlgDigestAndRejectsPkcs1() = runBlocking {
        val verifier = PSSVerifier(verifying).verifier(JWT(JWT.Header("PS384")))
        assertTrue(verifier.tryVerifySignature(data, PSSSigner(signing).generator(SHA384).generateSignature(data)))
        // Same key and SHA384 digest but PKCS1 padding, so only the scheme differs.
        assertFalse(verifier.tryVerifySignature(data, PKCS1Signer(signing).generator(SHA384).generateSignature(data)))
    }

    @Test
    fun errors() = runBlocking<Unit> {
        val signer = PSSSigner(RSASigningConfig())
        // Format is set but publicKey stays null.
        val verifier = PKCS1Verifier(RSAVerifierConfig(RSA.PublicKey.Format.DER))
        assertFailsWith<IllegalStateException> { signer.generator(SHA256) }
        assertFailsWith<IllegalStateException> { verifier.verifier(JWT(JWT.Header("RS256"))) }
        // "HS1" ends in none of 256, 384 or 512.
        assertFailsWith<IllegalArgumentException> { "HS1".digest }
    }

}
