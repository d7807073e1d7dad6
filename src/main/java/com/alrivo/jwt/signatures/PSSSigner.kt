/*
 * Decodes the configured private key through pss for the requested digest and returns that key's
 * signature generator.
 */
package com.alrivo.jwt.signatures

import com.alrivo.jwt.SigningAlgorithm
import dev.whyoleg.cryptography.CryptographyAlgorithmId
import dev.whyoleg.cryptography.algorithms.Digest
import dev.whyoleg.cryptography.operations.SignatureGenerator

class PSSSigner(private val config: RSASigningConfig) : SigningAlgorithm {

    override suspend fun generator(digest: CryptographyAlgorithmId<Digest>): SignatureGenerator {
        // The key is decoded again on each call, and checkNotNull throws IllegalStateException if
        // format or privateKey is unset.
        val privateKey = pss.privateKeyDecoder(digest)
            .decodeFromByteArray(checkNotNull(config.format), checkNotNull(config.privateKey))

        return privateKey.signatureGenerator()
    }

}
